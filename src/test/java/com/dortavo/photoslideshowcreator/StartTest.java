package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the app from its launcher entry, as the host does. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		return start(intent);
	}

	/** Starts the activity that an intent names and brings it to the front. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherOpensBothScreens() throws Exception {
		MediaStoreProvider media = MediaStoreProvider.install();
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
		for (int i = 0; i < 3; i++) {
			media.addPhoto(new File(dcim, i + ".jpg"), 40, 30, i);
		}

		Activity main = launch();
		assertTrue(main instanceof MainActivity);

		main.findViewById(R.id.rlAddImage).performClick();
		Activity grid = start(next(main));
		assertTrue(grid instanceof MultiPhotoSelectActivity);
		assertEquals(3, ((GridView) grid.findViewById(R.id.gvImage)).getAdapter().getCount());

		main = launch();
		main.findViewById(R.id.rlOpenVideoList).performClick();
		assertTrue(start(next(main)) instanceof OpenVideoListActivity);
	}
}
