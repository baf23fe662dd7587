package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.photoslideshowcreator.util.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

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
		// A new process starts with no wake lock, so tests that check isHeld see only their own.
		MultiPhotoSelectActivity.lockStatic = null;
		CreateVideo.lockStatic = null;
		// Each install builds a new in-memory database, so no photos or songs carry over between
		// tests.
		media = MediaStoreProvider.install();
	}

	/** Lists photos of several sizes, oldest first, and opens the grid from the app's start. */
	MultiPhotoSelectActivity openGrid(int photos) throws Exception {
		for (int i = 0; i < photos; i++) {
			// Widths run 160, 200, 240 and on, heights alternate 120 and 210, and photo i is taken
			// at i, so photo 0 is the oldest.
			media.addPhoto(new File(storage, "DCIM/" + i + ".jpg"), 160 + 40 * i, 120 + 90 * (i % 2), i);
		}
		Activity main = launch();
		main.findViewById(R.id.rlAddImage).performClick();
		// MainActivity finishes as it opens the grid, so the grid is started from the intent it
		// recorded.
		return start(next(main));
	}

	/** Taps the cells at the given positions, and the checkbox of the last one. */
	static void select(Activity grid, int... positions) {
		GridView cells = (GridView) grid.findViewById(R.id.gvImage);
		for (int i = 0; i < positions.length; i++) {
			// getChildAt counts only laid-out children, so the positions must be on the first
			// screen of cells.
			View cell = cells.getChildAt(positions[i]);
			(i == positions.length - 1 ? cell.findViewById(R.id.cbImageSelector) : cell).performClick();
		}
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Names the video in the open name dialog and confirms. */
	static Dialog name(String name, int ok) {
		Dialog dialog = dialog();
		((EditText) dialog.findViewById(R.id.etVideoName)).setText(name);
		click(dialog, ok);
		return dialog;
	}

	/** In the open name dialog, an empty name and a taken one each toast and keep the dialog. */
	void assertRefusesBadNames(int ok) throws IOException {
		// The folder may not exist yet, and createNewFile fails without it.
		new File(storage, "ImageToVideo").mkdirs();
		assertTrue(new File(storage, "ImageToVideo/taken.mp4").createNewFile());
		Dialog dialog = name("", ok);
		assertEquals("please enter video name....", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		name("taken", ok);
		assertEquals("video Name already exist please choose different name....",
				ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	static ListView rows(Activity list) {
		return (ListView) list.findViewById(R.id.lvVideoList);
	}

	static String videoName(Activity list, int row) {
		return ((TextView) rows(list).getChildAt(row).findViewById(R.id.tvVideoName)).getText().toString();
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
		// setup() runs create, start and resume and shows the window, so clicks and child views
		// work.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs work posted to the paused main looper; clicks and dialogs settle only after this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent next(Activity activity) {
		// Removes and returns the oldest started intent not yet read, or null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Waits for the background work of an activity to start the next one. */
	static Intent awaitNext(Activity activity) throws InterruptedException {
		// Two minutes, since encoding runs on a background thread in real time.
		long end = System.currentTimeMillis() + 120000;
		Intent intent;
		while ((intent = next(activity)) == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			// Idling lets the worker's posts to the main thread run, which start the next
			// activity.
			idle();
		}
		assertNotNull("nothing was started", intent);
		return intent;
	}

	static Dialog dialog() {
		// The dialog shown most recently, whether or not it is still open.
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}
}
