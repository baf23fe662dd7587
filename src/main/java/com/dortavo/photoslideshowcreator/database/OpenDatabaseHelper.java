/*
 * Stores image file paths in a single SQLite table and returns them as ItemImages objects. The
 * platform runs onCreate when a database handle is first requested. CreateImage, getImage and
 * DeleteDatabase therefore need no separate setup call.
 */
package com.dortavo.photoslideshowcreator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortavo.photoslideshowcreator.row.ItemImages;

import java.util.ArrayList;
import java.util.List;

public class OpenDatabaseHelper extends SQLiteOpenHelper {

	private static final String CREATE_TABLE_IMAGE_DB = "CREATE TABLE dbimage(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "image_path TEXT"

			+ ")";

	static final String DATABASE_NAME = "MyDB";
	static final String TABLE_IMAGE = "dbimage";

	static final String KEY_ROWID = "_id";
	static final String KEY_IMAGE_PATH = "image_path";

	static final int DATABASE_VERSION = 1;
	static final String TAG = "DBHelper";

	public OpenDatabaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("Db create");
		db.execSQL(CREATE_TABLE_IMAGE_DB);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Any version change drops the table, losing every stored path, before recreating it
		// empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE);

		onCreate(db);

	}

	public void closeDB() {
		// Requesting a handle opens the database if it is closed, so it ends up closed either way.
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

	public long CreateImage(ItemImages Images) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_IMAGE_PATH, Images.getImagePath());

		// insert returns the new row id, or -1 if the row could not be added.
		long image_id = db.insert(TABLE_IMAGE, null, values);

		return image_id;
	}

	public List<ItemImages> getImage() {
		List<ItemImages> ImageList = new ArrayList<ItemImages>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_IMAGE;

		Cursor c = db.rawQuery(selectQuery, null);

		// An empty table makes moveToFirst return false, so an empty list is returned.
		if (c.moveToFirst()) {
			do {
				ItemImages s = new ItemImages(c.getString(c
						.getColumnIndex(KEY_IMAGE_PATH)));

				ImageList.add(s);

			} while (c.moveToNext());
		}
		c.close();

		return ImageList;
	}
	public void DeleteDatabase(){
         SQLiteDatabase db=this.getWritableDatabase();
         
         // A null where clause deletes every row while leaving the table in place.
         db.delete(TABLE_IMAGE, null, null);
	}

}
