/*
 * Supplies a prebuilt SQLite database shipped in the app's assets: the file is copied into the
 * app's databases directory when absent, then opened, and the handle is kept in the static db
 * field that the DAO classes use directly. The required order is to construct a helper, which sets
 * the static path, then call createDataBase, then openDataBase; close clears db for every user.
 * onCreate and onUpgrade are empty, so tables come only from the copied file.
 */
package com.dravetra.games.batchu.sqlite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.utils.Log;
import com.dravetra.games.batchu.utils.StoreCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDataBaseHelper extends SQLiteOpenHelper {

	private static String TAG = "MyDataBaseHelper";

	private static final int DB_VERSION = 1;
	/**
	 * Static and empty until a helper is constructed, so every file check, copy and open depends
	 * on the constructor having run first.
	 */
	private static String DB_PATH = "";
	/**
	 * Used both as the asset name to read and as the file name written under DB_PATH.
	 */
	private static String DB_NAME = "ICSBatChu.mp3";
	/**
	 * Shared by all DAOs; null until openDataBase succeeds and again after close.
	 */
	public static SQLiteDatabase db;
	private Context context;

	/**
	 * A public static string literal, so createDataBase is serialized with any other code that
	 * synchronizes on the same object.
	 */
	public static String Lock = "dblock";

	// Table Name
	public static final String TableSession = "Sessions";
	public static final String TableSessionQuestionLog = "SessionQuestionLogs";
	public static final String TableSessionQuestion = "SessionQuestions";
	public static final String TableSessionScoreIncrement = "SessionScoreIncrements";

	public static final String TableBatChuAdvsView = "BatChuAdvs";

	// Columns Names
	public static final String SessionScoreIncrementId = "SessionScoreIncrementId";
	public static final String ScoreIncrementRuleId = "ScoreIncrementRuleId";
	public static final String SessionId = "SessionId";

	public static final String QuestionId = "QuestionId";
	public static final String ScoreTypeId = "ScoreTypeId";
	public static final String SessionQuestionLogId = "SessionQuestionLogId";

	public static final String SyncStatus = "SyncStatus";

	public static final String CustomerId = "CustomerId";
	public static final String NickName = "NickName";
	public static final String PhotoPath = "PhotoPath";
	public static final String PhotoLink = "PhotoLink";
	public static final String PhotoBase64 = "PhotoBase64";
	public static final String ComplimentId = "ComplimentId";
	public static final String GameLevelId = "GameLevelId";
	public static final String GameScore = "GameScore";
	public static final String TimeRequest = "TimeRequest";
	public static final String GameStatusId = "GameStatusId";
	public static final String SesQStatusId = "SesQStatusId";
	public static final String CategoryId = "CategoryId";
	public static final String QuestionName = "QuestionName";
	public static final String QuestionScore = "QuestionScore";
	public static final String ContentTypeId = "ContentTypeId";
	public static final String AnswerTime = "AnswerTime";
	public static final String CrDateTime = "CrDateTime";
	public static final String RequestTime = "RequestTime";
	public static final String StatusId = "StatusId";
	public static final String TotalScore = "TotalScore";
	public static final String TotalQuestionAnswered = "TotalQuestionAnswered";
	public static final String CurQuestionOrder = "CurQuestionOrder";

	public static final String CharRangeResult = "CharRangeResult";
	public static final String CharRangeSelect = "CharRangeSelect";
	public static final String CharRemoverRangeSelect = "CharRemoverRangeSelect";
	public static final String CharOpenRangeResult = "CharOpenRangeResult";

	// BatChuAdvsView
	public static final String AdvsId = "AdvsId";
	public static final String AdvsTitle = "AdvsTitle";
	public static final String AdvsDesc = "AdvsDesc";
	public static final String AdvsLink = "AdvsLink";

	@SuppressLint("SdCardPath")
	public MyDataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// From API 17 the directory comes from the application's data dir; older builds build the
		// path from the package name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			DB_PATH = "/data/data/" + context.getPackageName() + "/"
					+ "databases/";
		}
		this.context = context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void createDataBase() {

		synchronized (Lock) {
			boolean mDataBaseExist = checkDataBase();
			if (!mDataBaseExist) {
				// getReadableDatabase makes the helper create its database file and directory
				// before the copy; the following close is this class's override, which also closes
				// and nulls the shared db, so createDataBase belongs before openDataBase.
				this.getReadableDatabase();
				this.close();
				try {
					// copy database
					copyDataBase();
					Log.i(TAG, "createDatabase database created");
				} catch (Exception mIOException) {
					mIOException.printStackTrace();
					Log.e(TAG, "ErrorCopyingDataBase");
					// no partial or empty file is left, so the next start copies again
					new File(DB_PATH + DB_NAME).delete();
				}

			} else {
				// The flag is stored only when the file already exists, so after a fresh copy it
				// is recorded on a later call, not this one.
				StoreCache.storeCache(context, Contants.COPY_DATABASE, true);
			}
		}
	}

	/**
	 * Checks only that the file exists, not its contents; an exception while checking counts as
	 * absent and leads to a copy.
	 */
	private boolean checkDataBase() {

		boolean mDataBase = false;
		try {
			File mFile = new File(DB_PATH + DB_NAME);
			mDataBase = mFile.exists();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mDataBase;

	}

	/**
	 * Overwrites any existing file with the asset byte for byte in 1 KB chunks; the streams are
	 * closed whether or not the copy succeeds.
	 */
	private void copyDataBase() throws IOException {
		InputStream mInput = context.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = null;
		try {
			mOutput = new FileOutputStream(outFileName);

			byte[] mBuffer = new byte[1024];
			int mLength;
			while ((mLength = mInput.read(mBuffer)) > 0)
				mOutput.write(mBuffer, 0, mLength);

			mOutput.flush();
		} finally {
			if (mOutput != null)
				mOutput.close();
			mInput.close();
		}

	}

	/**
	 * CREATE_IF_NECESSARY makes a missing file open as a new empty database instead of failing; an
	 * open error is only printed, and the result reports whether db is non-null, which can be a
	 * handle left from an earlier open.
	 */
	public boolean openDataBase() throws SQLException {
		String mPath = DB_PATH + DB_NAME;

		try {
			db = SQLiteDatabase
					.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return db != null;
	}

	/**
	 * The static handle is closed and cleared before the superclass closes the helper's own
	 * database.
	 */
	@Override
	public synchronized void close() {

		if (db != null) {
			db.close();
			db = null;
		}
		super.close();

	}
}
