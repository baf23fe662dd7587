/*
 * Runs the path that adds music. Five photos go on to the song list, a song is picked and the
 * video named, and then CreateVideo and the screen after it each start the next one until the
 * video list opens. The finished MP4 is checked for both streams and their lengths, for removal of
 * the temp files and for its entry in the media store. With the song file deleted, the same chain
 * must end in a toast and no video.
 */
package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.photoslideshowcreator.util.Utils;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ShortBuffer;

public class SongTest extends AppTest {

	/** Records a tone of the given length as an MP3. */
	static void makeSong(File file, int seconds) throws Exception {
		file.getParentFile().mkdirs();
		// One audio channel, so each short in the buffer is one sample.
		FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(file, 1);
		recorder.setFormat("mp3");
		recorder.setAudioCodec(avcodec.AV_CODEC_ID_MP3);
		recorder.setSampleRate(44100);
		recorder.start();
		// 44100 samples a second, so 4 seconds give 176400 samples of a 440 Hz tone at amplitude
		// 8000, well within the range of a short.
		short[] samples = new short[44100 * seconds];
		for (int i = 0; i < samples.length; i++) {
			samples[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 44100));
		}
		recorder.recordSamples(ShortBuffer.wrap(samples));
		recorder.stop();
		recorder.release();
	}

	/** Selects five photos in the grid and goes on to the song list. */
	ListView openSongs() throws Exception {
		File song = new File(storage, "Music/tune.mp3");
		makeSong(song, 4);
		media.addAudio("tune", song.getAbsolutePath(), true);
		// Listed as not music and never written to disk; the song list shows only the music entry,
		// as createsVideoWithMusic asserts by its single row.
		media.addAudio("ring", new File(storage, "Ringtones/ring.mp3").getAbsolutePath(), false);
		MultiPhotoSelectActivity grid = openGrid(6);
		select(grid, 0, 1, 2, 3, 4);
		grid.findViewById(R.id.btnContinue).performClick();
		// Continue with five cells selected finishes the grid and starts SelectSong.
		assertTrue(grid.isFinishing());
		Activity songs = start(next(grid));
		assertTrue(songs instanceof SelectSong);
		return (ListView) songs.findViewById(R.id.lvSong);
	}

	/** Taps the song in the given row and confirms adding it. */
	static void pick(ListView songs, int row) {
		// Both the position and the id passed are the row index.
		songs.performItemClick(songs.getChildAt(row), row, row);
		idle();
		assertEquals("Are You Wants to Add 'tune.mp3' in Video?", text(dialog(), R.id.tv_file_name));
		click(dialog(), R.id.btn_delete);
	}

	@Test
	public void createsVideoWithMusic() throws Exception {
		ListView songs = openSongs();
		assertEquals(1, songs.getChildCount());
		assertEquals("tune", ((TextView) songs.getChildAt(0).findViewById(R.id.tvSongName)).getText());
		pick(songs, 0);
		name("holiday", R.id.btnOk);
		// The song list starts CreateVideo once the name is confirmed; that activity is reached
		// through the ListView's context.
		Activity create = start(next((Activity) songs.getContext()));
		Activity merge = start(awaitNext(create));
		// Once paused, the finished CreateVideo keeps the screen awake no longer.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(create);
		assertFalse(CreateVideo.lockStatic.isHeld());
		Activity list = start(awaitNext(merge));

		File video = new File(storage, "ImageToVideo/holiday.mp4");
		FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(video);
		grabber.start();
		assertTrue(grabber.hasVideo());
		assertTrue(grabber.hasAudio());
		long videoEnd = 0, audioEnd = 0;
		Frame frame;
		while ((frame = grabber.grab()) != null) {
			if (frame.image != null) {
				// Timestamps are in microseconds; adding one second to the start of the last image
				// counts each frame as one second long, so 15 frames end near 15000000.
				videoEnd = frame.timestamp + 1000000;
			} else if (frame.samples != null) {
				audioEnd = frame.timestamp;
			}
		}
		grabber.stop();
		assertEquals(15000000, videoEnd, 1000000);
		// The song lasts 4 seconds, yet the audio must end within 1.5 s of the roughly 15 s video,
		// so the merged audio has to run for the whole video.
		assertEquals(videoEnd, audioEnd, 1500000);

		assertFalse(new File(Utils.TempFile, "temp.mp4").exists());
		// Both the temp file and its folder must be gone once the merge is done.
		assertFalse(Utils.TempFile.exists());
		assertEquals(1, media.count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getAbsolutePath()));
		assertEquals("holiday", videoName(list, 0));
	}

	@Test
	public void refusesBadNamesAndReportsUnreadableSong() throws Exception {
		ListView songs = openSongs();
		pick(songs, 0);
		assertRefusesBadNames(R.id.btnOk);
		assertNull(next((Activity) songs.getContext()));

		// The song's file is gone: the merge fails, says so, and leaves no video.
		new File(storage, "Music/tune.mp3").delete();
		name("holiday", R.id.btnOk);
		Activity create = start(next((Activity) songs.getContext()));
		// Follows the same chain as the success case: CreateVideo starts the next screen, and that
		// screen still starts another after the merge fails.
		start(awaitNext(start(awaitNext(create))));
		assertEquals("Video is not created.", ShadowToast.getTextOfLatestToast());
		File video = new File(storage, "ImageToVideo/holiday.mp4");
		assertFalse(video.exists());
		assertEquals(0, media.count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getAbsolutePath()));
	}
}
