-- The game database bundled as assets/ICSBatChu.mp3 (see MyDataBaseHelper).
-- Columns are in the order the DAOs read them by position (SELECT *).

CREATE TABLE Sessions (
  SessionId INTEGER PRIMARY KEY, CustomerId INTEGER, TotalScore INTEGER,
  TotalQuestionAnswered INTEGER, GameStatusId INTEGER, NickName TEXT, SyncStatus INTEGER);

CREATE TABLE SessionQuestions (
  QuestionId INTEGER PRIMARY KEY, CategoryId INTEGER, QuestionName TEXT,
  CharRangeSelect TEXT, CharRangeResult TEXT, GameLevelId INTEGER, ContentTypeId INTEGER,
  RequestTime INTEGER, SesQStatusId INTEGER, ComplimentId INTEGER, AnswerTime TEXT,
  CharOpenRangeResult TEXT, CharRemoverRangeSelect TEXT, CurQuestionOrder INTEGER,
  QuestionScore INTEGER, PhotoBase64 TEXT, PhotoPath TEXT, SyncStatus INTEGER);

CREATE TABLE SessionQuestionLogs (
  SessionQuestionLogId INTEGER PRIMARY KEY AUTOINCREMENT, QuestionId INTEGER,
  ScoreTypeId INTEGER, CrDateTime TEXT, SyncStatus INTEGER);

CREATE TABLE SessionScoreIncrements (
  SessionScoreIncrementId INTEGER PRIMARY KEY AUTOINCREMENT, ScoreIncrementRuleId INTEGER,
  SessionId INTEGER, TimeRequest TEXT, SyncStatus INTEGER, GameScore INTEGER);

CREATE TABLE BatChuAdvs (
  AdvsId INTEGER PRIMARY KEY, AdvsTitle TEXT, AdvsLink TEXT, AdvsDesc TEXT,
  PhotoLink TEXT, PhotoBase64 TEXT, StatusId INTEGER);

-- Gold per score type (Contants.ScoreType_*); PlayActivity adds costs, so they are negative.
CREATE TABLE ScoreTypes (ScoreTypeId INTEGER PRIMARY KEY, GameScore INTEGER);
INSERT INTO ScoreTypes VALUES
  (1, 100),  -- first question: starting gold
  (2, 10),   -- pass a question
  (3, -10),  -- open one letter
  (4, -20),  -- remove the letters not needed
  (5, -30),  -- show the answer
  (6, 5),    -- share
  (7, 5),    -- show ad
  (8, 20),   -- lucky daily
  (9, 20);   -- pass a game level (every 50th answer)

-- Compliment by answer time in minutes: the first row with DurationAnswered above it.
CREATE TABLE Compliments (
  ComplimentId INTEGER PRIMARY KEY, DurationAnswered INTEGER, ComplimentContent TEXT);
INSERT INTO Compliments VALUES
  (1, 1, 'Thần tốc! Chưa đầy một phút đã ra đáp án.'),
  (2, 3, 'Rất nhanh! Bạn thật tinh mắt.'),
  (3, 10, 'Khá lắm! Bạn đã tìm ra đáp án.'),
  (4, 30, 'Chậm mà chắc, lần sau nhanh hơn nhé!'),
  (5, 61, 'Cuối cùng cũng ra! Kiên trì là đức tính tốt.');
