package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dortavo.photoslideshowcreator.util.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Runs the app as its host does: a new process for each test, with the media store supplied
 * through the ContentResolver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	MediaStoreProvider media;
	File storage;

	@Before
	public void newProcess() {
		// Robolectric keeps static fields between tests; a new process would set them anew.
		storage = Environment.getExternalStorageDirectory();
		Utils.VideoPath = new File(storage, "ImageToVideo");
		Utils.TempFile = new File(Utils.VideoPath, "tmp");
		Utils.AudioPath = "null";
		Utils.mSparseBooleanArray.clear();
		media = MediaStoreProvider.install();
	}

	/** Starts the app from its launcher entry. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName()));
	}

	/** Starts the activity that an intent names and brings it to the front. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Waits for the background work of an activity to start the next one. */
	static Intent awaitNext(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 120000;
		Intent intent;
		while ((intent = next(activity)) == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			idle();
		}
		assertNotNull("nothing was started", intent);
		return intent;
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}
}
