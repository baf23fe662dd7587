/*
 * Exercises the video list on files placed in the ImageToVideo folder. It checks which files
 * become rows, what the play and share buttons start and what delete removes, and the toast for an
 * empty folder. On the grid, the song list and the video list alike, it also checks the Get More
 * button and which screen Back starts.
 */
package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

public class VideoListTest extends AppTest {

	File folder;

	/** Places files of the given names in ImageToVideo and opens the list from the app's start. */
	Activity openList(String... names) throws Exception {
		folder = new File(storage, "ImageToVideo");
		folder.mkdirs();
		for (String name : names) {
			// Each file holds its own name as bytes, so it is not empty and has a size for the
			// delete dialog to show.
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			out.write(name.getBytes());
			out.close();
		}
		Activity main = launch();
		main.findViewById(R.id.rlOpenVideoList).performClick();
		return start(next(main));
	}

	/** The file that a row shows, by the name that the row shows. */
	File fileOf(Activity list, int row) {
		// Row order is not asserted, so tests find a row's file by the name the row shows rather
		// than by its position.
		return new File(folder, videoName(list, row) + ".mp4");
	}

	static void press(Activity list, int row, int button) {
		rows(list).getChildAt(row).findViewById(button).performClick();
		idle();
	}

	@Test
	public void listsPlaysAndSharesVideos() throws Exception {
		// notes.txt does not end in .mp4, so only two rows appear.
		Activity list = openList("beach.mp4", "party.mp4", "notes.txt");
		assertEquals(2, rows(list).getChildCount());
		assertEquals(new HashSet<String>(Arrays.asList("beach", "party")),
				new HashSet<String>(Arrays.asList(videoName(list, 0), videoName(list, 1))));
		assertTrue(new File(folder, "beach.mp4").exists());
		assertTrue(new File(folder, "party.mp4").exists());

		press(list, 1, R.id.btnPlayVideo);
		Intent play = next(list);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Uri.fromFile(fileOf(list, 1)), play.getData());
		assertEquals("video/*", play.getType());

		press(list, 0, R.id.btnShareVideo);
		Intent chooser = next(list);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(fileOf(list, 0)), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksAndRemovesOnlyOnOk() throws Exception {
		Activity list = openList("beach.mp4", "party.mp4");
		File first = fileOf(list, 0), second = fileOf(list, 1);

		press(list, 0, R.id.btnDeleteVideo);
		Dialog dialog = dialog();
		assertEquals(first.getName(), text(dialog, R.id.tv_file_name));
		assertEquals(Formatter.formatShortFileSize(list, first.length()), text(dialog, R.id.tv_file_size));
		// Cancel leaves both the file and its row; only btn_delete removes them.
		click(dialog, R.id.btn_cancel);
		assertTrue(first.exists());
		assertEquals(2, rows(list).getChildCount());

		press(list, 0, R.id.btnDeleteVideo);
		click(dialog(), R.id.btn_delete);
		assertEquals("Video is delete.", ShadowToast.getTextOfLatestToast());
		assertFalse(first.exists());
		assertTrue(second.exists());
		assertEquals(1, rows(list).getChildCount());
		assertEquals(second, fileOf(list, 0));
	}

	@Test
	public void emptyFolderToasts() throws Exception {
		// With no names the folder is still created, so the toast is shown for a folder that
		// exists but holds no videos.
		openList();
		assertEquals("No Recording File Found!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAndGetMoreOnEachScreen() throws Exception {
		Activity grid = openGrid(1);
		// Started directly, since reaching the song list through the grid needs five photos and
		// finishes the grid.
		Activity songs = start(new Intent(grid, SelectSong.class));
		Activity list = openList();
		for (Activity screen : new Activity[] { grid, songs, list }) {
			screen.findViewById(R.id.btnGetMore).performClick();
			Uri market = next(screen).getData();
			assertEquals("market", market.getScheme());
			assertEquals("search", market.getHost());

			screen.onBackPressed();
			assertTrue(screen.isFinishing());
			// Back from the song list starts the grid again; the grid and the video list each go
			// back by starting MainActivity anew.
			Class<?> back = screen == songs ? MultiPhotoSelectActivity.class : MainActivity.class;
			assertEquals(back.getName(), next(screen).getComponent().getClassName());
		}
	}
}
