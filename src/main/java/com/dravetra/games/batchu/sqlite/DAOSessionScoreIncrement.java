/*
 * Stores and reads score-increment events for game sessions through the static handle
 * MyDataBaseHelper.db, which must be open before any call. insert derives a GameScore value from
 * the increment rule before writing, update and delete match a row by its id, and getListSync
 * collects rows not yet synced, mapping each one by column position through cursorToObject. Every
 * method catches any exception and prints it rather than throwing.
 */
package com.dravetra.games.batchu.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravetra.games.batchu.objects.SessionScoreIncrements;
import com.dravetra.games.batchu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DAOSessionScoreIncrement {
	
	protected static final String TAG = "DAOSessionScoreIncrement"; 
	
	/**
	 * Lists the columns in the order cursorToObject reads them; GameScore is not among them.
	 */
	private String[] allColumns = {MyDataBaseHelper.SessionScoreIncrementId,
									MyDataBaseHelper.ScoreIncrementRuleId,
									MyDataBaseHelper.SessionId,
									MyDataBaseHelper.TimeRequest,
									MyDataBaseHelper.SyncStatus};

	public void insert(SessionScoreIncrements item) {
		try{
		    ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.SessionId, item.getSessionId());
			values.put(MyDataBaseHelper.ScoreIncrementRuleId, item.getScoreIncrementRuleId());
			values.put(MyDataBaseHelper.TimeRequest, item.getTimeRequest());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			// The stored score comes from the rule id, so rule 3 stores 20, rule 4 stores 100, and
			// an unlisted rule such as 9 stores 0.
			values.put(MyDataBaseHelper.GameScore, this.getGameScoreByScoreIncrementRuleId(item.getScoreIncrementRuleId()));
			long id = MyDataBaseHelper.db.insert(MyDataBaseHelper.TableSessionScoreIncrement, null,
					values);
			if (id != -1) {
				Log.w(TAG,"insert sucess");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	
	}
	
	// Score awarded for each increment rule; unknown rules give 0
	private int getGameScoreByScoreIncrementRuleId(short ScoreIncrementRuleId){
		int retVal = 0;
		switch(ScoreIncrementRuleId){
		case 1:
			retVal = 5;
			break;
		case 2:
			retVal = 5;
			break;
		case 3:
			retVal = 20;
			break;
		case 4:
			retVal = 100;
			break;
		case 5:
			retVal = 20;
			break;
		}
		return retVal;
	}

	/**
	 * Deletes only the row whose id equals the item's id, concatenated into the where clause; no
	 * match deletes nothing.
	 */
	public void delete(SessionScoreIncrements item) {
		try{
			MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSessionScoreIncrement, 
					MyDataBaseHelper.SessionScoreIncrementId + " = " + item.getSessionScoreIncrementId() , null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * A null where clause clears the whole table; the logged ret is the number of rows removed.
	 */
	public void deleteAll() {
		try{
			int ret = MyDataBaseHelper.db.delete(MyDataBaseHelper.TableSessionScoreIncrement, 
					null , null);
			
			Log.w(TAG,Integer.toString(ret));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * GameScore is not among the values written, so the row keeps the score computed at insert
	 * even when the rule id changes here.
	 */
	public void update(SessionScoreIncrements item) {
		try{
			ContentValues values = new ContentValues();
			
			values.put(MyDataBaseHelper.SessionScoreIncrementId, item.getSessionScoreIncrementId());
			values.put(MyDataBaseHelper.SessionId, item.getSessionId());
			values.put(MyDataBaseHelper.ScoreIncrementRuleId, item.getScoreIncrementRuleId());
			values.put(MyDataBaseHelper.TimeRequest, item.getTimeRequest());
			values.put(MyDataBaseHelper.SyncStatus, item.getSyncStatus());
			
			int count =MyDataBaseHelper.db.update(MyDataBaseHelper.TableSessionScoreIncrement,
					values, MyDataBaseHelper.SessionScoreIncrementId + " = " + item.getSessionScoreIncrementId(), null);
			
			if(count != -1){
				Log.w(TAG,"update sucess");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Selects rows whose SyncStatus is null or 0 and returns null rather than an empty list when
	 * none exist or a query error is caught.
	 */
	public List<SessionScoreIncrements> getListSync() {
		List<SessionScoreIncrements> list;
		try{
			list = new ArrayList<SessionScoreIncrements>();
			String selectQuery = "SELECT  * FROM " + MyDataBaseHelper.TableSessionScoreIncrement + " WHERE " + MyDataBaseHelper.TableSessionScoreIncrement + "." + MyDataBaseHelper.SyncStatus + " is null or "  + MyDataBaseHelper.TableSessionScoreIncrement + "." + MyDataBaseHelper.SyncStatus + " = 0" ;
			
	
			
			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
	
			if (cursor != null && cursor.getCount() > 0) {
	
				if (cursor.moveToFirst()) {
					do {
						SessionScoreIncrements item = cursorToObject(cursor);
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
		}catch(Exception ex){
			list = null;
			ex.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Fetches every row just to read the cursor size; on an exception it returns 0, which looks
	 * the same as an empty table.
	 */
	public int getCount(){
		
		try{
			String countQuery = "SELECT  * FROM " + MyDataBaseHelper.TableSessionScoreIncrement;
			Cursor cursor = MyDataBaseHelper.db.rawQuery(countQuery, null);
			
			int count = cursor.getCount();
			cursor.close();
			
			return count;
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		
		return 0;
		
	}
	
	/**
	 * Reads positions 0 to 4 of SELECT *, so the table's first five columns must be id,
	 * ScoreIncrementRuleId, SessionId, TimeRequest and SyncStatus in that order; GameScore is
	 * never read back, and a failing read leaves the remaining fields unset.
	 */
	private SessionScoreIncrements cursorToObject(Cursor cursor) {
		SessionScoreIncrements item = new SessionScoreIncrements();
		try{
			item.setSessionScoreIncrementId(cursor.getInt(0));
			item.setScoreIncrementRuleId((short) cursor.getInt(1));
			item.setSessionId(cursor.getInt(2));
			item.setTimeRequest(cursor.getString(3));
			item.setSyncStatus((short) cursor.getInt(4));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return item;
	}

}
