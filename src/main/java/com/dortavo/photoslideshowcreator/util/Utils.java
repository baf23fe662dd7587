package com.dortavo.photoslideshowcreator.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.SparseBooleanArray;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@SuppressLint("DefaultLocale")
public class Utils {
	public static SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
	/**
	 * Starts as the text "null", not a null reference.
	 */
	public static String AudioPath = "null";
	public static File VideoPath = new File(Environment
			.getExternalStorageDirectory().getAbsoluteFile()
			+ "/ImageToVideo");
	public static File TempFile = new File(Environment
			.getExternalStorageDirectory().getAbsoluteFile()
			+ "/ImageToVideo/" + "tmp");

	/**
	 * Decodes the image at the specified path, scales it to the specified
	 * width and height and stores it as a JPEG in the temp folder.
	 * 
	 * @param path
	 *            The path of the image source to decode.
	 * @param DESIREDWIDTH
	 *            The desired width after scaling.
	 * @param DESIREDHEIGHT
	 *            The desired height after scaling.
	 * @param imgNo
	 *            The number used in the output file name.
	 * @return The path of the stored image, or the source path if nothing
	 *         was stored.
	 */

	public String decodeFile(String path, int DESIREDWIDTH, int DESIREDHEIGHT,
			int imgNo) throws FileNotFoundException, Exception {
		String strMyImagePath = null;
		Bitmap scaledBitmap = null;

		try {

			// Decode image
			Bitmap unscaledBitmap = ScalingUtilities.checkBitmap(path);

			// Scale image
			scaledBitmap = ScalingUtilities.ConvetrSameSize(unscaledBitmap,
					DESIREDWIDTH, DESIREDHEIGHT);

			// Store to tmp file

			if (!TempFile.exists()) {
				TempFile.mkdirs();
			}

			// Zero-padded to eight digits, e.g. imgNo 7 gives img00000007.jpg, so names sort in
			// numeric order.
			String s = String.format("img%08d.jpg", imgNo);

			File f = new File(TempFile.getAbsolutePath(), s);

			strMyImagePath = f.getAbsolutePath();
			FileOutputStream fos = new FileOutputStream(f);

			// JPEG quality 60 on a 0 to 100 scale.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);

			fos.flush();
			fos.close();
			scaledBitmap.recycle();

		} catch (Throwable e) {
			e.printStackTrace();
			strMyImagePath = null;
		}

		// The source path is returned whenever the scaled copy was not stored.
		if (strMyImagePath == null) {
			return path;
		}

		return strMyImagePath;

	}

	
}
