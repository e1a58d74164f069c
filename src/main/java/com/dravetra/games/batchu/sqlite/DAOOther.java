/*
 * Runs standalone SQL lookups and aggregates against the shared MyDataBaseHelper.db handle: a
 * compliment text chosen by answer time, a score per score type, and counts and sums over session
 * questions with status 4 and over score increments. Each method opens a cursor, reads one value
 * from the first row and closes it. On any exception the method keeps its default of "" or 0.
 */
package com.dravetra.games.batchu.sqlite;

import android.database.Cursor;

public class DAOOther {
	protected static final String TAG = "DAOOther";

	public String getComplimentContent(long elapsedTime) {
		String result = "";
		// Times above 60 are clamped before the lookup; for example, 75 becomes 60.
		if(elapsedTime > 60)
			elapsedTime = 60;
		try {
			// Picks the smallest DurationAnswered strictly greater than elapsedTime: with
			// thresholds 10, 30 and 90 and an elapsedTime of 25, the row with 30 is chosen.
			Cursor c = MyDataBaseHelper.db.rawQuery("Select * from Compliments where DurationAnswered > "+ elapsedTime +" order by DurationAnswered", null);
			if (c.getCount() != 0) {
				c.moveToFirst();
				result = c.getString(c.getColumnIndex("ComplimentContent"));
						
			} else {
				// Fallback when no threshold is above the elapsed time: the row with the largest
				// DurationAnswered. An empty table makes getString throw, and "" is returned.
				c.close();
				c = MyDataBaseHelper.db.rawQuery("Select * from Compliments order by DurationAnswered desc", null);
				c.moveToFirst();
				result = c.getString(c.getColumnIndex("ComplimentContent"));
			}
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public int getScore(short scoreTypeId) {
		int result = 0;
		try {
			// An unknown score type leaves the result at 0.
			Cursor c = MyDataBaseHelper.db.rawQuery("Select * from ScoreTypes where ScoreTypeId = " + scoreTypeId, null);
			if (c.getCount() != 0) {
				c.moveToFirst();
				result = c.getInt(c.getColumnIndex(MyDataBaseHelper.GameScore));
			} 
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public int countTotalSessionQuesstionPassed() {
		int result = 0;
		try {
			// Count(1) always yields one row, so the count check passes even when nothing matches,
			// and the result is then 0.
			Cursor c = MyDataBaseHelper.db.rawQuery("Select Count(1) AS TotalPass from SessionQuestions where SesQStatusId = 4", null);
			if (c.getCount() != 0) {
				c.moveToFirst();
				result = c.getInt(c.getColumnIndex("TotalPass"));
			} 
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public int getTotalScoreFromSessionQuesstion() {
		int result = 0;
		try {
			// The aggregate also returns a single row, and its column is found by the alias
			// TotalScore.
			Cursor c = MyDataBaseHelper.db.rawQuery("Select SUM(QuestionScore) AS TotalScore from SessionQuestions where SesQStatusId = 4", null);
			if (c.getCount() != 0) {
				c.moveToFirst();
				result = c.getInt(c.getColumnIndex("TotalScore"));
			} 
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	public int getTotalScoreFromSessionScoreIncrements() {
		int result = 0;
		try {
			Cursor c = MyDataBaseHelper.db.rawQuery("Select SUM(GameScore) AS TotalScore from SessionScoreIncrements", null);
			if (c.getCount() != 0) {
				c.moveToFirst();
				result = c.getInt(c.getColumnIndex("TotalScore"));
			} 
			c.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The sum is offset by 100: a sum of 250 returns 350, and an exception still returns 100.
		return result + 100;
	}
}
