/*
 * Stores the questions of the running game in the SessionQuestions table and chooses which one to
 * serve next, all through the shared MyDataBaseHelper.db handle. check, update, delete and single
 * lookups match rows by QuestionId, and every read maps columns 0 to 17 by position through
 * cursorToObject. getSessionQuestion(Sessions) first looks for a row with SesQStatusId 3. If there
 * is none, it makes a random or an ordered pick among status 2 rows, depending on how many
 * questions the session has answered. getList and getSessionQuestionCount take free-form WHERE
 * text from callers.
 */
package com.dravetra.games.batchu.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravetra.games.batchu.objects.SessionQuestions;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.utils.Log;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;
import java.util.List;

public class DAOSessionQuestion {
	protected static final String TAG = "DAOSessionQuestion";

	/**
	 * These 18 columns give the index order that cursorToObject uses, so a column added or moved
	 * must be matched there and in both ContentValues builders.
	 */
	private String[] allColumns = { MyDataBaseHelper.QuestionId, MyDataBaseHelper.CategoryId,
			MyDataBaseHelper.QuestionName, MyDataBaseHelper.CharRangeSelect, MyDataBaseHelper.CharRangeResult, MyDataBaseHelper.GameLevelId,
			MyDataBaseHelper.ContentTypeId, MyDataBaseHelper.RequestTime, MyDataBaseHelper.SesQStatusId, MyDataBaseHelper.ComplimentId,
			MyDataBaseHelper.AnswerTime, MyDataBaseHelper.CharOpenRangeResult, MyDataBaseHelper.CharRemoverRangeSelect,
			MyDataBaseHelper.CurQuestionOrder, MyDataBaseHelper.QuestionScore, MyDataBaseHelper.PhotoBase64, MyDataBaseHelper.PhotoPath, MyDataBaseHelper.SyncStatus };

	public void insertSessionQuestion(SessionQuestions item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.QuestionId, item.getQuestionId());
			values.put(MyDataBaseHelper.CategoryId, item.getCategoryId());
			values.put(MyDataBaseHelper.QuestionName, item.getQuestionName());
			values.put(MyDataBaseHelper.CharRangeSelect, item.getCharRangeSelect());
			values.put(MyDataBaseHelper.CharRangeResult, item.getCharRangeResult());
			values.put(MyDataBaseHelper.GameLevelId, item.getGameLevelId());
			values.put(MyDataBaseHelper.ContentTypeId, item.getContentTypeId());
			values.put(MyDataBaseHelper.RequestTime, item.getRequestTime());
			values.put(MyDataBaseHelper.SesQStatusId, item.getSesQStatusId());
			values.put(MyDataBaseHelper.ComplimentId, item.getComplimentId());
			values.put(MyDataBaseHelper.AnswerTime, item.getAnswerTime());
			values.put(MyDataBaseHelper.CharOpenRangeResult, item.getCharOpenRangeResult());
			values.put(MyDataBaseHelper.CharRemoverRangeSelect, item.getCharRemoverRangeSelect());
			values.put(MyDataBaseHelper.CurQuestionOrder, item.getCurQuestionOrder());
			values.put(MyDataBaseHelper.QuestionScore, item.getQuestionScore());
			values.put(MyDataBaseHelper.PhotoBase64, item.getPhotoBase64());
			values.put(MyDataBaseHelper.PhotoPath, item.getPhotoPath());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			
			// Nothing here checks for an existing QuestionId; checkSessionQuestion can answer that
			// before an insert. Only a successful insert (id other than -1) is logged.
			long id = MyDataBaseHelper.db.insert(MyDataBaseHelper.TableSessionQuestion, null, values);
			if(id != -1)
				Log.w(TAG, "insert sucess");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteSessionQuestion(SessionQuestions item) {
		try {
			// Removes every row whose QuestionId equals the item's.
			MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSessionQuestion, "QuestionId = " + item.getQuestionId(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAllSessionQuestion() {
		try {
			// A null WHERE clause clears the whole table, and the number deleted is logged.
			int rs = MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSessionQuestion, null, null);
			Log.w(TAG, Integer.toString(rs));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean checkSessionQuestion(SessionQuestions item){
		boolean rs = false;
		try{
			// Only the row count matters here; the projected columns are never read.
			Cursor cursor = MyDataBaseHelper.db.query(MyDataBaseHelper.TableSessionQuestion, allColumns, "QuestionId = " + item.getQuestionId(), null, null, null, null);
			if(cursor == null || cursor.getCount() <= 0)
				rs = false;
			else
				rs = true;
			if (cursor != null)
				cursor.close();
		}
		catch(Exception ex){
			// An exception is reported as the question already being present, so a caller that
			// inserts only when this returns false skips the insert on error.
			rs = true;
			ex.printStackTrace();
		}
		return rs;
	}

	public void updateSessionQuestion(SessionQuestions item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.QuestionId, item.getQuestionId());
			values.put(MyDataBaseHelper.CategoryId, item.getCategoryId());
			values.put(MyDataBaseHelper.QuestionName, item.getQuestionName());
			values.put(MyDataBaseHelper.CharRangeSelect, item.getCharRangeSelect());
			values.put(MyDataBaseHelper.CharRangeResult, item.getCharRangeResult());
			values.put(MyDataBaseHelper.GameLevelId, item.getGameLevelId());
			values.put(MyDataBaseHelper.ContentTypeId, item.getContentTypeId());
			values.put(MyDataBaseHelper.RequestTime, item.getRequestTime());
			values.put(MyDataBaseHelper.SesQStatusId, item.getSesQStatusId());
			values.put(MyDataBaseHelper.ComplimentId, item.getComplimentId());
			values.put(MyDataBaseHelper.AnswerTime, item.getAnswerTime());
			values.put(MyDataBaseHelper.CharOpenRangeResult, item.getCharOpenRangeResult());
			values.put(MyDataBaseHelper.CharRemoverRangeSelect, item.getCharRemoverRangeSelect());
			values.put(MyDataBaseHelper.CurQuestionOrder, item.getCurQuestionOrder());
			values.put(MyDataBaseHelper.QuestionScore, item.getQuestionScore());
			values.put(MyDataBaseHelper.PhotoBase64, item.getPhotoBase64());
			values.put(MyDataBaseHelper.PhotoPath, item.getPhotoPath());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			
			// Every column, QuestionId included, is overwritten on rows matching the item's
			// QuestionId; nothing is inserted when none matches.
			long result = MyDataBaseHelper.db.update(MyDataBaseHelper.TableSessionQuestion, values, "QuestionId = "
					+ item.getQuestionId(), null);
			if(result != -1)
				Log.w(TAG, "update sucess");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SessionQuestions getSessionQuestion(int idQuestion) {
		SessionQuestions rs = null;
		try {
			// Returns the first row with this QuestionId, or null when none exists or the query
			// fails.
			Cursor cursor = MyDataBaseHelper.db.query(MyDataBaseHelper.TableSessionQuestion, allColumns, "QuestionId = "
					+ idQuestion, null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				rs = cursorToObject(cursor);
			}
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}
	
	public SessionQuestions getSessionQuestion(Sessions session) {
		SessionQuestions rs = null;
		// A status 3 row, when present, takes priority over any new pick.
		rs = getCurrentSessionQuestion();
		
		// After 50 answered questions, open questions are taken in order instead of at random
		if(rs == null){
			// A null session is treated like one with fewer than 50 answers.
			if(session == null || session.getTotalQuestionAnswered() < 50)
				rs = getSessionQuestionRadom();
			else
				rs = getSessionQuestionAuto();
		}
		
		return rs;
	}

	public SessionQuestions getCurrentSessionQuestion() {
		SessionQuestions rs = null;
		try {
			// If several rows have status 3, whichever comes first in the unordered result is
			// returned.
			Cursor cursor = MyDataBaseHelper.db.query(MyDataBaseHelper.TableSessionQuestion, allColumns, "SesQStatusId = 3",
					null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				rs = cursorToObject(cursor);
			}
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}

	public SessionQuestions getSessionQuestionAuto() {
		SessionQuestions rs = null;
		try {
			// This is a deterministic pick: the status 2 row with the lowest CurQuestionOrder. For
			// example, if orders 51, 52 and 60 remain, 51 is returned.
			String selectQuery = "SELECT * FROM SessionQuestions WHERE SesQStatusId = 2 " +
								"ORDER BY CurQuestionOrder ASC LIMIT 1";

			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				rs = cursorToObject(cursor);
			} else
				rs = null;
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}

	public SessionQuestions getSessionQuestionRadom() {
		SessionQuestions rs = null;
		try {
			// The random pick is limited to status 2 rows with CurQuestionOrder of 50 or less, so
			// it returns null when only status 2 rows above 50 remain.
			String selectQuery = "SELECT * FROM SessionQuestions WHERE SesQStatusId = 2 AND CurQuestionOrder <= 50 " +
								"ORDER BY RANDOM() LIMIT 1";

			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				rs = cursorToObject(cursor);
			} else
				rs = null;
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}

	public List<SessionQuestions> getList(String where) {
		List<SessionQuestions> rs = null;
		try {
			rs = new ArrayList<SessionQuestions>();
			// The caller's text is appended verbatim after where, so it must be a complete SQL
			// condition; no matching rows gives null rather than an empty list.
			String selectQuery = "SELECT  * FROM SessionQuestions where " + where;

			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						SessionQuestions item = cursorToObject(cursor);
						rs.add(item);
					} while (cursor.moveToNext());
				}
			} else
				rs = null;
			if (cursor != null && !cursor.isClosed())
				cursor.close();

			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}

	public int getSessionQuestionCount(String where) {
		int count = 0;
		try {
			String countQuery;
			// A blank condition is replaced by an always-true one, so every row is counted.
			if (StringUtility.isBlank(where))
				where = " 1 = 1 ";
			countQuery = "SELECT  * FROM SessionQuestions where " + where;

			Cursor cursor = MyDataBaseHelper.db.rawQuery(countQuery, null);
			// The count is taken from the size of a cursor over all matching rows, not from
			// COUNT(*).
			count = cursor.getCount();
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure reports a count of 0.
			count = 0;
		}
		return count;
	}

	private SessionQuestions cursorToObject(Cursor cursor) {
		SessionQuestions rs = new SessionQuestions();
		try {
			// The indexes follow allColumns for query() reads and the table's own column order for
			// the SELECT * queries, so the two orders must agree.
			rs.setQuestionId(cursor.getInt(0));
			// Short casts wrap any value above 32767.
			rs.setCategoryId((short) cursor.getInt(1));
			rs.setQuestionName(cursor.getString(2));
			rs.setCharRangeSelect(cursor.getString(3));
			rs.setCharRangeResult(cursor.getString(4));
			rs.setGameLevelId((short) cursor.getInt(5));
			rs.setContentTypeId((short) cursor.getInt(6));
			rs.setRequestTime(cursor.getInt(7));
			rs.setSesQStatusId((short) cursor.getInt(8));
			rs.setComplimentId((short) cursor.getInt(9));
			rs.setAnswerTime(cursor.getString(10));
			rs.setCharOpenRangeResult(cursor.getString(11));
			rs.setCharRemoverRangeSelect(cursor.getString(12));
			rs.setCurQuestionOrder(cursor.getInt(13));
			rs.setQuestionScore(cursor.getInt(14));
			rs.setPhotoBase64(cursor.getString(15));
			rs.setPhotoPath(cursor.getString(16));
			rs.setSyncStatus((short) cursor.getInt(17));
		} catch (Exception e) {
			// If a read throws, the fields after it keep their defaults and the partial object is
			// still returned.
			e.printStackTrace();
		}
		return rs;
	}
}
