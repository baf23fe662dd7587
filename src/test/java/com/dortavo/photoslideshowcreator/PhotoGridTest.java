/*
 * Drives the photo grid from the launcher to a finished video. It selects cells, goes through the
 * Create dialogs, and waits for the background work to start the video list. It then opens the
 * written MP4 with FFmpeg to check its codec, size and frames. Other cases check that a photo only
 * the encoder reads survives, and that too few photos, bad names or a damaged photo each stop the
 * flow without starting any screen.
 */
package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;

import com.dortavo.photoslideshowcreator.util.Utils;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Java2DFrameConverter;
import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

public class PhotoGridTest extends AppTest {

	static void assertColour(int expected, int actual) {
		// Compares the blue, green and red bytes in turn, each within 12 of the expected value,
		// since the encoder does not keep colours exact.
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 12);
		}
	}

	/** Selects the first five cells, and names the video in the dialogs that Create opens. */
	static void create(MultiPhotoSelectActivity grid, String name) {
		// As select does, the last position is ticked by its checkbox; Create then opens a confirm
		// dialog and then the name dialog, both confirmed with btn_delete.
		select(grid, 0, 1, 2, 3, 4);
		grid.findViewById(R.id.btnHelp).performClick();
		click(dialog(), R.id.btn_delete);
		name(name, R.id.btn_delete);
	}

	@Test
	public void createsVideoWithoutMusic() throws Exception {
		MultiPhotoSelectActivity grid = openGrid(6);
		create(grid, "trip");
		Intent shown = awaitNext(grid);
		// The grid pauses as the list comes up, and from then on keeps the screen awake no longer.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(grid);
		assertFalse(MultiPhotoSelectActivity.lockStatic.isHeld());
		assertEquals(new File(storage, "ImageToVideo/trip.mp4").getAbsolutePath(),
				shown.getStringExtra("outputpath"));
		Activity list = start(shown);

		FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(new File(storage, "ImageToVideo/trip.mp4"));
		grabber.start();
		assertEquals(avcodec.AV_CODEC_ID_MPEG4, grabber.getVideoCodec());
		Point display = new Point();
		grid.getWindowManager().getDefaultDisplay().getSize(display);
		assertEquals(display.x, grabber.getImageWidth());
		assertEquals(display.y, grabber.getImageHeight());
		// Three frames a photo, in the grid's order: the newest photo first.
		Java2DFrameConverter converter = new Java2DFrameConverter();
		// openGrid(6) lists photos dated 0 to 5 and the grid shows the newest first, so cells 0 to
		// 4 hold photos 5 down to 1. Five photos at three frames each give 15 frames, and then the
		// stream ends.
		for (int photo = 5; photo > 0; photo--) {
			for (int i = 0; i < 3; i++) {
				BufferedImage frame = converter.convert(grabber.grabImage());
				// The centre pixel is sampled because each photo is fitted on black; with the
				// sizes openGrid uses, the bars lie at the edges and the centre falls on the
				// photo.
				assertColour(MediaStoreProvider.colourOf(photo), frame.getRGB(display.x / 2, display.y / 2));
			}
		}
		assertNull(grabber.grabImage());
		grabber.stop();

		assertEquals(0, Utils.mSparseBooleanArray.size());
		assertArrayEquals(new String[0], Utils.TempFile.list());
		assertTrue(list instanceof OpenVideoListActivity);
		assertEquals("trip", videoName(list, 0));
	}

	@Test
	public void keepsPhotoThatOnlyTheEncoderReads() throws Exception {
		// The bitmap decoder reads no TIFF, so the photo itself goes to the encoder.
		File scan = new File(storage, "DCIM/scan.tif");
		// Dated 9, later than the four grid photos dated 0 to 3, so it sits in cell 0 and is among
		// the five that create selects.
		media.addPhoto(scan, 300, 200, 9);
		MultiPhotoSelectActivity grid = openGrid(4);
		create(grid, "scan");
		awaitNext(grid);
		assertTrue(scan.exists());
		assertTrue(new File(storage, "ImageToVideo/scan.mp4").exists());
	}

	@Test
	public void refusesTooFewPhotosBadNamesAndDamagedPhotos() throws Exception {
		MultiPhotoSelectActivity grid = openGrid(6);
		// Four cells is one short of five, so each button shows the alert and nothing starts.
		select(grid, 0, 1, 2, 3);
		for (int button : new int[] { R.id.btnHelp, R.id.btnContinue }) {
			grid.findViewById(button).performClick();
			Dialog alert = dialog();
			assertEquals(grid.getString(R.string.alert), text(alert, R.id.tvHeader));
			assertEquals(grid.getString(R.string.pleaseselectatleast5images), text(alert, R.id.tvMessage));
			click(alert, R.id.btnOk);
			assertNull(next(grid));
		}

		// A single position is ticked by its checkbox, which brings the selection to five.
		select(grid, 5);
		grid.findViewById(R.id.btnHelp).performClick();
		click(dialog(), R.id.btn_delete);
		assertRefusesBadNames(R.id.btn_delete);
		idle();
		assertNull(next(grid));

		// A damaged photo fails the video: the grid says so and stays, and leaves no video.
		Files.write(new File(storage, "DCIM/0.jpg").toPath(), new byte[] { 1 });
		// The damaged 0.jpg is dated 0, the oldest, so it shows in cell 5, which is among those
		// selected.
		name("trip", R.id.btn_delete);
		Dialog progress = dialog();
		// Polls for up to two minutes until the progress dialog closes, running the main looper
		// between checks so that results from the background work are delivered.
		for (long end = System.currentTimeMillis() + 120000; progress.isShowing()
				&& System.currentTimeMillis() < end; idle()) {
			Thread.sleep(100);
		}
		assertEquals("Video is not created.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(storage, "ImageToVideo/trip.mp4").exists());
		assertNull(next(grid));
	}
}
