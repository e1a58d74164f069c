/*
 * Reads and writes rows of the session-question log table through the static database handle
 * MyDataBaseHelper.db, which openDataBase must have set before any method here runs. Rows are
 * added from raw fields or from an object with the id left to the database, and they are updated
 * or deleted by matching that id. getListSync joins log rows to session-question rows to find
 * unsynced entries, and cursorToObject maps each row by column position. Every method catches any
 * exception and prints its stack trace instead of throwing.
 */
package com.dravetra.games.batchu.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravetra.games.batchu.objects.SessionQuestionLogs;
import com.dravetra.games.batchu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DAOSessionQuestionLog {

	protected static final String TAG = "DAOSessionQuestionLog";

	/**
	 * Holds the five columns in the same order that cursorToObject reads them by index.
	 */
	private String[] allColumns = { MyDataBaseHelper.SessionQuestionLogId,
			MyDataBaseHelper.QuestionId, MyDataBaseHelper.ScoreTypeId,
			MyDataBaseHelper.CrDateTime, MyDataBaseHelper.SyncStatus};

	/**
	 * No id is put, so the database assigns one; SQLiteDatabase.insert returns -1 on failure, so
	 * the success line is logged only when a row was written.
	 */
	public void insert(int QuestionId, short ScoreTypeId, String CrDateTime,
			short SyncStatus) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.QuestionId, QuestionId);
			values.put(MyDataBaseHelper.ScoreTypeId, ScoreTypeId);
			values.put(MyDataBaseHelper.CrDateTime, CrDateTime);
			values.put(MyDataBaseHelper.SyncStatus, SyncStatus);

			long id = MyDataBaseHelper.db.insert(
					MyDataBaseHelper.TableSessionQuestionLog, null, values);
			if (id != -1) {
				Log.w(TAG, "insert sucess");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Same write as the raw-field overload, taking values from the object; the item's own
	 * SessionQuestionLogId is ignored.
	 */
	public void insert(SessionQuestionLogs item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.QuestionId, item.getQuestionId());
			values.put(MyDataBaseHelper.ScoreTypeId, item.getScoreTypeId());
			values.put(MyDataBaseHelper.CrDateTime, item.getCrDateTime());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());

			long id = MyDataBaseHelper.db.insert(
					MyDataBaseHelper.TableSessionQuestionLog, null, values);
			if (id != -1) {
				Log.w(TAG, "insert sucess");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * The id is concatenated into the where clause, so only the row with that exact id is removed,
	 * and nothing happens if none matches.
	 */
	public void delete(SessionQuestionLogs item) {
		try {
			MyDataBaseHelper.db
					.delete(MyDataBaseHelper.TableSessionQuestionLog,
							MyDataBaseHelper.SessionQuestionLogId + " = "
									+ item.getSessionQuestionLogId(), null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A null where clause removes every row; ret is the number of rows deleted, which is logged.
	 */
	public void deleteAll() {
		try {
			int ret = MyDataBaseHelper.db.delete(
					MyDataBaseHelper.TableSessionQuestionLog, null, null);

			Log.w(TAG, Integer.toString(ret));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rewrites all five columns of the row whose id equals the item's id, with the id column set
	 * to the value it already has.
	 */
	public void update(SessionQuestionLogs item) {
		try {
			ContentValues values = new ContentValues();

			values.put(MyDataBaseHelper.SessionQuestionLogId, item.getSessionQuestionLogId());
			values.put(MyDataBaseHelper.QuestionId, item.getQuestionId());
			values.put(MyDataBaseHelper.ScoreTypeId, item.getScoreTypeId());
			values.put(MyDataBaseHelper.CrDateTime, item.getCrDateTime());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());

			int count = MyDataBaseHelper.db.update(
					MyDataBaseHelper.TableSessionQuestionLog, values,
					MyDataBaseHelper.SessionQuestionLogId + " = "
							+ item.getSessionQuestionLogId(), null);

			if (count != -1) {
				Log.w(TAG, "update sucess");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns log rows whose SyncStatus is null or 0 and whose QuestionId matches a
	 * SessionQuestions row with SyncStatus 1; a log row matching two such question rows appears
	 * twice. The result is null, not an empty list, when nothing matches or an error occurs.
	 */
	public List<SessionQuestionLogs> getListSync() {
		List<SessionQuestionLogs> list;
		try {
			list = new ArrayList<SessionQuestionLogs>();
			// The table names are also written literally in the select list and the where clause,
			// so they must stay equal to the TableSessionQuestionLog and TableSessionQuestion
			// constants.
			String selectQuery = "SELECT  "
					+ "SessionQuestionLogs.* "
					+ "FROM "
					+ MyDataBaseHelper.TableSessionQuestionLog
					+ " JOIN "
					+ MyDataBaseHelper.TableSessionQuestion
					+ " ON "
					+ MyDataBaseHelper.TableSessionQuestion
					+ "."
					+ MyDataBaseHelper.QuestionId
					+ " = "
					+ MyDataBaseHelper.TableSessionQuestionLog
					+ "."
					+ MyDataBaseHelper.QuestionId
					+ " "
					+ " WHERE (SessionQuestionLogs.SyncStatus is null or SessionQuestionLogs.SyncStatus = 0 ) AND (SessionQuestions.SyncStatus = 1)";

			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);

			if (cursor != null && cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					do {
						SessionQuestionLogs item = cursorToObject(cursor);
						list.add(item);
					} while (cursor.moveToNext());
				}

				// safe close
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} else {
				if (cursor != null)
					cursor.close();
				return null;
			}
		} catch (Exception ex) {
			list = null;
			ex.printStackTrace();
		}

		return list;
	}

	/**
	 * Counts by fetching every row and reading the cursor size; an exception also yields 0, the
	 * same as an empty table.
	 */
	public int getCount() {

		try {
			String countQuery = "SELECT  * FROM "
					+ MyDataBaseHelper.TableSessionQuestionLog;
			Cursor cursor = MyDataBaseHelper.db.rawQuery(countQuery, null);

			int count = cursor.getCount();
			cursor.close();

			return count;
		} catch (Exception ex) {
			
			ex.printStackTrace();
		}

		return 0;

	}

	/**
	 * Columns are read by position 0 to 4 from SessionQuestionLogs.*, so the table must keep id,
	 * QuestionId, ScoreTypeId, CrDateTime and SyncStatus in that order; if a read throws, the item
	 * keeps only the fields set before it.
	 */
	private SessionQuestionLogs cursorToObject(Cursor cursor) {
		SessionQuestionLogs item = new SessionQuestionLogs();
		try {
			item.setSessionQuestionLogId(cursor.getInt(0));
			item.setQuestionId(cursor.getInt(1));
			item.setScoreTypeId((short) cursor.getInt(2));
			item.setCrDateTime(cursor.getString(3));
			item.setSyncStatus((short) cursor.getInt(4));
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return item;
	}

}
