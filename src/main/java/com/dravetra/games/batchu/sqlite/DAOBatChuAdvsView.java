/*
 * Reads and writes ad rows (title, link, description, photo link, Base64 photo, status) in a local
 * SQLite table through the shared static handle MyDataBaseHelper.db, which must be open before any
 * call. Writes build ContentValues from a BatChuAdvsView, and deletes and updates match rows by
 * AdvsId. Reads map cursor rows back through cursorToObject by column position. Every method
 * catches and prints its own exceptions, so callers see a failure only as a null return or an
 * unchanged table.
 */
package com.dravetra.games.batchu.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravetra.games.batchu.objects.BatChuAdvsView;
import com.dravetra.games.batchu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DAOBatChuAdvsView {
	protected static final String TAG = "DAOBatChuAdvsView";

	/**
	 * Projection for get(); its order fixes the indexes 0 to 6 that cursorToObject reads, so a
	 * reorder here must be mirrored there.
	 */
	private String[] allColumns = { MyDataBaseHelper.AdvsId, MyDataBaseHelper.AdvsTitle, MyDataBaseHelper.AdvsLink, MyDataBaseHelper.AdvsDesc, MyDataBaseHelper.PhotoLink, MyDataBaseHelper.PhotoBase64, MyDataBaseHelper.StatusId };

	public void insert(BatChuAdvsView item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.AdvsId, item.getAdvsId());
			values.put(MyDataBaseHelper.AdvsTitle, item.getAdvsTitle());
			values.put(MyDataBaseHelper.AdvsLink, item.getAdvsLink());
			values.put(MyDataBaseHelper.AdvsDesc, item.getAdvsDesc());
			values.put(MyDataBaseHelper.PhotoLink, item.getPhotoLink());
			values.put(MyDataBaseHelper.PhotoBase64, item.getPhotoBase64());
			values.put(MyDataBaseHelper.StatusId, item.getStatusId());
			// SQLiteDatabase.insert returns -1 when the row could not be written, so the log line
			// marks only a successful insert.
			long id = MyDataBaseHelper.db.insert(MyDataBaseHelper.TableBatChuAdvsView, null, values);
			if (id != -1)
				Log.w(TAG, "insert sucess");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delete(BatChuAdvsView item) {
		try {
			// The id is concatenated into the WHERE clause; every row with that AdvsId is removed,
			// and nothing happens if none matches.
			MyDataBaseHelper.db.delete(MyDataBaseHelper.TableBatChuAdvsView, "AdvsId = " + item.getAdvsId(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAll() {
		try {
			// A null WHERE clause deletes all rows; rs is the number removed.
			int rs = MyDataBaseHelper.db.delete(MyDataBaseHelper.TableBatChuAdvsView, null, null);
			Log.w(TAG, Integer.toString(rs));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void update(BatChuAdvsView item) {
		try {
			ContentValues values = new ContentValues();
			values.put(MyDataBaseHelper.AdvsId, item.getAdvsId());
			values.put(MyDataBaseHelper.AdvsTitle, item.getAdvsTitle());
			values.put(MyDataBaseHelper.AdvsLink, item.getAdvsLink());
			values.put(MyDataBaseHelper.AdvsDesc, item.getAdvsDesc());
			values.put(MyDataBaseHelper.PhotoLink, item.getPhotoLink());
			values.put(MyDataBaseHelper.PhotoBase64, item.getPhotoBase64());
			values.put(MyDataBaseHelper.StatusId, item.getStatusId());
			// Every column, including AdvsId itself, is overwritten on rows whose AdvsId equals
			// the item's; a missing row is not inserted.
			MyDataBaseHelper.db.update(MyDataBaseHelper.TableBatChuAdvsView, values, "AdvsId = " + item.getAdvsId(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BatChuAdvsView get() {
		BatChuAdvsView rs = null;
		try {
			// No filter or order is given, so only the first row the database returns is mapped;
			// an empty table yields null.
			Cursor cursor = MyDataBaseHelper.db.query(MyDataBaseHelper.TableBatChuAdvsView, allColumns, null, null, null, null, null);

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

	public List<BatChuAdvsView> getAll() {
		List<BatChuAdvsView> rs = null;
		try {
			rs = new ArrayList<BatChuAdvsView>();
			// Only rows of table BatChuAdvs with StatusId '1' are read, and because of SELECT *
			// the indexes in cursorToObject follow that table's own column order.
			String selectQuery = "SELECT  * FROM BatChuAdvs WHERE StatusId = '1'";

			Cursor cursor = MyDataBaseHelper.db.rawQuery(selectQuery, null);
			// No matching rows gives null rather than an empty list, so callers must check for
			// null as well as size.
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						BatChuAdvsView item = cursorToObject(cursor);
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

	private BatChuAdvsView cursorToObject(Cursor cursor) {
		BatChuAdvsView rs = new BatChuAdvsView();
		try {
			// If a getter throws, the remaining fields keep their defaults and the half-filled
			// object is still returned.
			rs.setAdvsId(cursor.getInt(0));
			rs.setAdvsTitle(cursor.getString(1));
			rs.setAdvsLink(cursor.getString(2));
			rs.setAdvsDesc(cursor.getString(3));
			rs.setPhotoLink(cursor.getString(4));
			rs.setPhotoBase64(cursor.getString(5));
			rs.setStatusId(cursor.getShort(6));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

}
