package com.dortavo.photoslideshowcreator.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class ScalingUtilities {

	/**
	 * Decodes the image file at path; null when it can't be decoded.
	 */
	public static Bitmap checkBitmap(String path) {
		// Decodes at full size with no sampling, so a large photo takes its full memory.
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Returns a width x height bitmap with the image scaled to fit and centred on black, so every
	 * image comes out at the same size.
	 */
	public static Bitmap ConvetrSameSize(Bitmap unscaledBitmap, int width, int height) {
		// The smaller ratio keeps the whole image inside and leaves black bars. For example,
		// 400x300 into 1080x1920 gives scale 2.7, so 1080x810 with top 555.
		float scale = Math.min((float) width / unscaledBitmap.getWidth(),
				(float) height / unscaledBitmap.getHeight());
		float scaledWidth = unscaledBitmap.getWidth() * scale;
		float scaledHeight = unscaledBitmap.getHeight() * scale;
		float left = (width - scaledWidth) / 2;
		float top = (height - scaledHeight) / 2;

		Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(unscaledBitmap, null, new RectF(left, top, left + scaledWidth, top
				+ scaledHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}
}
