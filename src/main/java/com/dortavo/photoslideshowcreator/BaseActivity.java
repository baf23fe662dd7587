package com.dortavo.photoslideshowcreator;

import android.app.Activity;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Abstract superclass for Activity. Holds the shared ImageLoader instance.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * One shared loader from the library singleton, available to every subclass.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared loader refuses to display anything until it is initialised once.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
	}

}
