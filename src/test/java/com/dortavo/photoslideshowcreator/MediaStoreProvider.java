/*
 * Stands in for the device's media store in tests. It keeps one in-memory SQLite table each for
 * images, audio and video, picks the table from each URI, and answers the app's queries, inserts,
 * updates and deletes straight from it. Tests call install first, then addPhoto and addAudio to
 * list media, and count to check what the app registered.
 */
package com.dortavo.photoslideshowcreator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The device's media store, which the host supplies: one SQLite table a media type, queried and
 * sorted as the app asks.
 */
public class MediaStoreProvider extends ContentProvider {

	/**
	 * SQLiteDatabase.create with a null factory opens a database held only in memory, so each
	 * installed provider starts empty.
	 */
	private final SQLiteDatabase db = SQLiteDatabase.create(null);

	public static MediaStoreProvider install() {
		// Registers the provider under the media store's authority, so the app's ContentResolver
		// calls on MediaStore URIs reach these tables.
		return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		// Only these columns exist; an insert or query that names any other column fails on the
		// table.
		db.execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER)");
		db.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, artist TEXT, title TEXT, _data TEXT,"
				+ " _display_name TEXT, duration INTEGER, is_music INTEGER)");
		db.execSQL("CREATE TABLE video(_id INTEGER PRIMARY KEY, _data TEXT)");
		return true;
	}

	private static String table(Uri uri) {
		return uri.getPathSegments().get(1);
	}

	/** The RGB colour of the photo taken at dateTaken. */
	static int colourOf(long dateTaken) {
		// Keeps the low 24 bits, so the result is always an RGB colour; tests compare frame pixels
		// against it to tell which photo is showing.
		return (int) (dateTaken * 0x3f5a17) & 0xffffff;
	}

	/**
	 * Writes a one-colour image of the given size, in the format that its name ends with, and
	 * lists it as a photo taken at dateTaken.
	 */
	public void addPhoto(File file, int width, int height, long dateTaken) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(colourOf(dateTaken)));
		graphics.fillRect(0, 0, width, height);
		graphics.dispose();
		file.getParentFile().mkdirs();
		// The format is the text after the first dot, so "0.jpg" is written as jpg and "scan.tif"
		// as tif.
		ImageIO.write(image, file.getName().substring(file.getName().indexOf('.') + 1), file);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	public void addAudio(String title, String path, boolean isMusic) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.TITLE, title);
		values.put(MediaStore.Audio.Media.DATA, path);
		values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic ? 1 : 0);
		insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Counts the rows in the URI's table whose _data equals path, so a test can check whether the
	 * app registered a file.
	 */
	public long count(Uri uri, String path) {
		return android.database.DatabaseUtils.queryNumEntries(db, table(uri), "_data = ?",
				new String[] { path });
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// db.insert returns the new row id, which is appended to the URI the way a content URI for
		// the row would carry it.
		return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(table(uri), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
