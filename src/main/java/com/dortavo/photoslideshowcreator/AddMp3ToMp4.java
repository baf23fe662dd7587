/*
 * Merges a silent slideshow video with an audio track into the app's video folder, then returns to
 * the video list. onCreate shows a blocking progress dialog, builds the output name from a stored
 * preference or the current time, and runs mergevid on a plain thread. mergevid copies video and
 * audio frames in turn into an mp4 recorder, reopening the audio file when both grabbers return no
 * frame, and posts message 0 or 1 to handler. The handler runs on the main thread, removes the
 * temporary files, registers or deletes the output, and opens OpenVideoListActivity.
 */
package com.dortavo.photoslideshowcreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dortavo.photoslideshowcreator.util.Log;
import com.dortavo.photoslideshowcreator.util.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;

@SuppressLint("SimpleDateFormat")
public class AddMp3ToMp4 extends Activity {

	private ProgressDialog dialog;
	/**
	 * mVideoPath is the temporary input from the intent; mOutputVideoPath is the final file under
	 * Utils.VideoPath, read again by the handler.
	 */
	private String mVideoPath, mOutputVideoPath;
	SharedPreferences mPrefs;

	/**
	 * Directory created by init under the video folder.
	 */
	private File AudioFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();

		dialog = new ProgressDialog(AddMp3ToMp4.this);
		dialog.setMessage("Add Audio in Video, Please wait While Generate Video .........");
		dialog.setCancelable(false);
		dialog.show();

		mVideoPath = getIntent().getStringExtra("videopath");

		// Fallback name used when no "video" preference is stored: day, abbreviated month,
		// two-digit year, hour, minute, second and AM/PM marker, joined with underscores so it is
		// usable as a file name.
		DateFormat df = new SimpleDateFormat("ddMMMyyHH_mm_ssa");
		String date = df.format(Calendar.getInstance().getTime());

		Log.d("Tag", date);
		
		mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
		String mvideoname = mPrefs.getString("video", date);
		
		Log.d("VideoName", mvideoname);
		mOutputVideoPath = Utils.VideoPath.getAbsolutePath() + "/" + mvideoname
				+ ".mp4";

		// The merge runs off the main thread so the dialog stays responsive; it reports back only
		// through handler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// With no "AoudioPath" entry the grabber is given the literal string "null", and
				// an exception from opening it takes the failure path with message 1.
				mergevid(mVideoPath,
						mPrefs.getString("AoudioPath", "null"),
						mOutputVideoPath);
			}
		}).start();
	}

	/**
	 * Creates the output folder before any path inside it is built; mkdirs also creates missing
	 * parent folders.
	 */
	private void init() {
		if (!Utils.VideoPath.exists()) {
			Utils.VideoPath.mkdirs();
		}

		AudioFile = new File(Utils.VideoPath.getAbsolutePath(),
				"DefaultAudio");
		if (!AudioFile.exists()) {
			AudioFile.mkdirs();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Log.d("TimeStamp", "Finish Process....");
			dialog.dismiss();

			// The temporary slideshow video is deleted only after the merged file has been
			// written, or the merge has failed.
			new File(mVideoPath).delete();

			//Delete images from tmp folder
			Utils.TempFile.delete();

			// Add video in Android media store; a failed merge (message 1) leaves no video, so its
			// partial output is removed instead.
			if (msg.what == 0)
				RegisterVideoInMediaStore(mOutputVideoPath);
			else {
				new File(mOutputVideoPath).delete();
				Toast.makeText(AddMp3ToMp4.this, "Video is not created.", Toast.LENGTH_LONG).show();
			}

			// CLEAR_TOP closes any activities above an existing list activity; transitions are
			// suppressed on both sides of startActivity.
			Intent i = new Intent(AddMp3ToMp4.this, OpenVideoListActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AddMp3ToMp4.this.overridePendingTransition(0, 0);
			startActivity(i);
			AddMp3ToMp4.this.overridePendingTransition(0, 0);
			AddMp3ToMp4.this.finish();

		}

	};

	/**
	 * One video frame and one audio frame are grabbed and recorded per pass. The audio loops by
	 * reopening its file: audioReplayCount counts the reopens and totalTimeStemp keeps the last
	 * audio timestamp before a reopen, so count × total + current audio timestamp tracks how much
	 * audio has played.
	 */
	private void mergevid(String filepath, String audioPath, String mOutputVideoPath) {
		int audioReplayCount = 0;
		boolean isFirstCheck = true, isFirstTime = false;
		FrameGrabber videoGrabber, audioGrabber;
		long totalTimeStemp = -2;
		try {

			videoGrabber = new FFmpegFrameGrabber(filepath);

			audioGrabber = new FFmpegFrameGrabber(audioPath);

			videoGrabber.start();
			audioGrabber.start();

			// The output takes the video's width and height and two audio channels; frame rate and
			// sample rate are copied from the two inputs.
			FrameRecorder recorder = new FFmpegFrameRecorder(mOutputVideoPath,
					videoGrabber.getImageWidth(), videoGrabber.getImageHeight(),
					2);
			recorder.setFormat("mp4");

			// Preferences
			recorder.setVideoQuality(1); // maximum
			recorder.setFrameRate(videoGrabber.getFrameRate());
			recorder.setSampleRate(audioGrabber.getSampleRate());

			recorder.start();

			// Add Audio to vidoe

			while (true) {

				Frame videoFrame = videoGrabber.grabFrame();

				Frame audioFrame = audioGrabber.grabFrame();

				recorder.record(videoFrame);

				recorder.record(audioFrame);

				if (videoFrame == null)
					Log.d("Tag", "Frame 1 is null");
				// Runs on the first pass only: a video timestamp of 0 sets isFirstTime, which
				// skips the stop test once, since 0 cannot be ahead of the audio.
				if (isFirstCheck) {
					isFirstCheck = false;
					if (videoGrabber.getTimestamp() == 0)
						isFirstTime = true;
				}
				if (!isFirstTime) {
					// The loop continues only while the video timestamp is ahead of both the audio
					// timestamp and count × total + audio timestamp. Before any reopen the count
					// is 0, so the initial -2 drops out. Example: audio reopened once after
					// 5,000,000 and now at 1,000,000 gives a threshold of 6,000,000.
					if (!(videoGrabber.getTimestamp() > audioGrabber.getTimestamp() && videoGrabber
							.getTimestamp() > audioReplayCount
							* totalTimeStemp + audioGrabber.getTimestamp()))
						break;
					// Audio ran out: restart it from the beginning
					if (audioFrame == null && videoFrame == null) {
						// Keep the end time of the finished pass before the grabber is replaced.
						totalTimeStemp = audioGrabber.getTimestamp();
						audioReplayCount++;
						audioGrabber.stop();
						audioGrabber = new FFmpegFrameGrabber(audioPath);
						audioGrabber.start();
					}
				} else
					isFirstTime = false;

			}

			Log.d("TimeStamp", "Video is Created........");

			// The recorder is stopped before the inputs are closed.
			recorder.stop();
			videoGrabber.stop();
			audioGrabber.stop();
			videoGrabber.release();
			audioGrabber.release();
			recorder.release();
			// Message 0 is sent only when every step above succeeded; an exception sends 1, so
			// the dialog still closes.
			handler.sendEmptyMessage(0);

		} catch (FrameGrabber.Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			handler.sendEmptyMessage(1);
		}
	}

	// Register video in android Media Store
	private Uri RegisterVideoInMediaStore(String mVideoPath) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, mVideoPath);

		return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				values);
	}

}
