/*
 * Applies typefaces from the app's bundled font assets to text views, loading the font file again
 * on every call.
 */
package com.dortavo.photoslideshowcreator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utility {
	public static final String DEV_ACC_NAME="Demo Developer";
	
	/**
	 * Only setFont takes an Activity; setHeaderFont accepts any Context.
	 */
	public static void setFont(Activity mContext, TextView tv) {
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/ROBOTO-MEDIUM.TTF");
		tv.setTypeface(typeFace);
	}
	public static void setHeaderFont(Context mContext, TextView tv) {
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/TEMPSITC.TTF");
		tv.setTypeface(typeFace);
	}
	
}
