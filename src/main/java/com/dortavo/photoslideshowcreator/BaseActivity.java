package com.dortavo.photoslideshowcreator;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Abstract superclass for Activity. Holds the shared ImageLoader instance.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * One shared loader from the library singleton, available to every subclass.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

}
