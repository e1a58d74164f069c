/*
 * Persists game sessions (customer, total score, questions answered, game status, nickname, sync
 * status) in a SQLite table through the shared static MyDataBaseHelper.db, which must be open
 * first. insert and update copy every Sessions field into ContentValues. delete and update match
 * rows on SessionId, and get and getAll turn rows back into Sessions with cursorToObject. Each
 * method catches and prints its exceptions, leaving a null result or no change.
 */
package com.dravetra.games.batchu.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DAOSession {
	protected static final String TAG = "DAOSession";

	/**
	 * The column order here sets the indexes 0 to 6 that cursorToObject reads.
	 */
	private String[] allColumns = { MyDataBaseHelper.SessionId, MyDataBaseHelper.CustomerId, MyDataBaseHelper.TotalScore, MyDataBaseHelper.TotalQuestionAnswered, MyDataBaseHelper.GameStatusId, MyDataBaseHelper.NickName, MyDataBaseHelper.SyncStatus };
	public void insert(Sessions item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.SessionId, item.getSessionId());
			values.put(MyDataBaseHelper.CustomerId, item.getCustomerId());
			values.put(MyDataBaseHelper.TotalScore, item.getTotalScore());
			values.put(MyDataBaseHelper.TotalQuestionAnswered, item.getTotalQuestionAnswered());
			values.put(MyDataBaseHelper.GameStatusId, item.getGameStatusId());
			values.put(MyDataBaseHelper.NickName, item.getNickName());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			
			// A return of -1 from insert means the row was not written; only success is logged.
			long id = MyDataBaseHelper.db.insert(MyDataBaseHelper.TableSession, null, values);
			if(id != -1)
				Log.w(TAG, "insert sucess");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delete(Sessions item) {
		try {
			// The SessionId value is placed directly into the WHERE clause, so every row with that
			// id is removed.
			MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSession, "SessionId = " + item.getSessionId(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAll() {
		try {
			// A null WHERE clause removes every session row, and the number removed is logged.
			int rs = MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSession, null, null);
			Log.w(TAG, Integer.toString(rs));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void update(Sessions item) {
		try {
			ContentValues values =  new ContentValues();
			values.put(MyDataBaseHelper.SessionId, item.getSessionId());
			values.put(MyDataBaseHelper.CustomerId, item.getCustomerId());
			values.put(MyDataBaseHelper.TotalScore, item.getTotalScore());
			values.put(MyDataBaseHelper.TotalQuestionAnswered, item.getTotalQuestionAnswered());
			values.put(MyDataBaseHelper.GameStatusId, item.getGameStatusId());
			values.put(MyDataBaseHelper.NickName, item.getNickName());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			
			// All columns are rewritten, SessionId included, on rows matching the item's
			// SessionId; no row is created when none matches.
			MyDataBaseHelper.db.update(MyDataBaseHelper.TableSession, values, "SessionId = " + item.getSessionId(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Sessions get() {
		Sessions rs = null;
		try {
			// The query is unfiltered and unordered, so only the first row the database returns is
			// mapped; an empty table gives null.
			Cursor cursor = MyDataBaseHelper.db.query(MyDataBaseHelper.TableSession, allColumns, null, null, null, null, null);
			
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				rs = cursorToObject(cursor);
			}
			if(cursor != null && !cursor.isClosed())
				cursor.close();
			
			return rs;
		} catch (Exception e) {
			e.printStackTrace();
			rs = null;
		}
		return rs;
	}

	public List<Sessions> getAll() {
		List<Sessions> rs = null;
		try {
			rs = new ArrayList<Sessions>();
			// SELECT * relies on the Sessions table columns appearing in the same order as
			// allColumns, because cursorToObject reads by position.
			String selectQuery = "SELECT  * FROM Sessions";
			
			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
			// An empty table returns null, not an empty list.
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						Sessions item = cursorToObject(cursor);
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

	private Sessions cursorToObject(Cursor cursor) {
		Sessions rs = new Sessions();
		try {
			// If a read throws, the later fields keep their defaults and the partial object is
			// returned.
			rs.setSessionId(cursor.getInt(0));
			rs.setCustomerId(cursor.getInt(1));
			rs.setTotalScore(cursor.getInt(2));
			rs.setTotalQuestionAnswered(cursor.getInt(3));
			// Narrowing to short wraps large values; for example, 40000 would become -25536.
			rs.setGameStatusId((short)cursor.getInt(4));
			rs.setNickName(cursor.getString(5));
			rs.setSyncStatus((short)cursor.getInt(6));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

}
