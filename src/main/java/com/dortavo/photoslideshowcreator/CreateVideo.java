/*
 * Builds a temporary silent mp4 slideshow from the image paths stored in the database, then hands
 * it to AddMp3ToMp4 to add audio. onCreate reads the display size, starts an AsyncTask and takes a
 * reference-counted static wake lock, which onResume and onPause also take and release. The task's
 * background step scales each photo to the display size, loads it with OpenCV and writes it as
 * three frames at a frame rate of 1. The main-thread steps show and dismiss a progress dialog,
 * release the onCreate hold, and pass tmpVideoPath on in refreshActivity, which finishes this
 * activity.
 */
package com.dortavo.photoslideshowcreator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.Display;

import com.dortavo.photoslideshowcreator.database.OpenDatabaseHelper;
import com.dortavo.photoslideshowcreator.row.ItemImages;
import com.dortavo.photoslideshowcreator.util.Log;
import com.dortavo.photoslideshowcreator.util.Utils;

import java.io.File;
import java.util.List;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;
import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.helper.opencv_imgcodecs;
import org.bytedeco.opencv.opencv_core.IplImage;

public class CreateVideo extends Activity {

	File AudioFile;
	/**
	 * Screen size in pixels, set by init before the task starts and used both as the decode size
	 * and as the video frame size.
	 */
	int mDisplayWidth, mDisplayHeight;
	private String tmpVideoPath;
	private Utils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
		CreateVideoFromImages();
		// Held while the video is generated so the screen and CPU stay awake, and released in
		// onPostExecute; onResume and onPause acquire and release in pairs.
		acquireStaticLock(this);
	}

	/**
	 * getSize exists from API 13, so older devices fall back to the deprecated getWidth and
	 * getHeight.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void init() {
		utils = new Utils();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			mDisplayWidth = size.x;
			mDisplayHeight = size.y;
			Log.d("Display", mDisplayWidth + ":" + mDisplayHeight);
		} else {
			mDisplayWidth = display.getWidth();
			mDisplayHeight = display.getHeight();
		}
	}

	/**
	 * Static, so holds taken by any instance are all counted on this one lock.
	 */
	public static PowerManager.WakeLock lockStatic = null;

	@SuppressLint("Wakelock")
	public static void acquireStaticLock(Context context) {
		getLock(context).acquire();
	}

	/**
	 * synchronized so two callers cannot each create a lock; the lock is made once, with the first
	 * caller's context, and reused after that.
	 */
	synchronized public static PowerManager.WakeLock getLock(Context context) {
		if (lockStatic == null) {
			PowerManager mgr = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);

			lockStatic = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK,
					"LOCK_NAME_STATIC");
			// With counting on, each acquire needs its own release: onPostExecute releases the
			// onCreate hold, and onPause each onResume hold.
			lockStatic.setReferenceCounted(true);
		}
		return (lockStatic);
	}

	@Override
	protected void onResume() {
		super.onResume();
		acquireStaticLock(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getLock(this).release();
	}

	private void CreateVideoFromImages() {
		new AsyncTask<Void, Void, Void>() {

			// Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
			ProgressDialog dialog;
			FFmpegFrameRecorder recorder;
			OpenCVFrameConverter.ToIplImage converter = new OpenCVFrameConverter.ToIplImage();
			// Final recorder timestamp, used here only for logging.
			private long totalTimeStamp;

			@Override
			protected void onPreExecute() {
				dialog = new ProgressDialog(CreateVideo.this);
				dialog.setMessage("Genrating video, Please wait.........");
				dialog.setCancelable(false);
				dialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				File folder = new File(Environment.getExternalStorageDirectory()
						+ "/video");
				if (!folder.exists()) {
					folder.mkdir();
				}

				OpenDatabaseHelper db = new OpenDatabaseHelper(
						getApplicationContext());
				// Images are recorded in the order the database returns them; an empty list starts
				// and stops the recorder with no frames.
				List<ItemImages> paths = db.getImage();

				if (!Utils.TempFile.exists()) {
					Utils.TempFile.mkdirs();
				}

				// Fixed name inside the temp folder; AddMp3ToMp4 deletes this file after the
				// merge.
				tmpVideoPath = Utils.TempFile.getAbsolutePath() + "/temp.mp4";
				recorder = new FFmpegFrameRecorder(tmpVideoPath, mDisplayWidth,
						mDisplayHeight);
				Log.d("Display", mDisplayWidth + ":" + mDisplayHeight);
				try {
					recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4); // MPEG-4
					recorder.setFormat("mp4");
					// One frame per second, so the three records of each photo below span several
					// frames of playback.
					recorder.setFrameRate(1);
					recorder.setVideoQuality(1); // maximum Heigth video
					recorder.setVideoBitrate(40000);
					long startTime = System.currentTimeMillis();
					recorder.start();
					for (int i = 0; i < paths.size(); i++) {
						// decodeFile gets the same display size the recorder was opened with, plus
						// the loop index.
						String mImagePath = utils.decodeFile(paths.get(i)
								.getImagePath(), mDisplayWidth, mDisplayHeight, i);
						// Load Image in opencv
						IplImage iplImage = opencv_imgcodecs.cvLoadImage(mImagePath);
						Frame image = converter.convert(iplImage);
						// delete decoded image; a photo that decodeFile could not scale comes back
						// as itself, and is kept
						File deleteImageFile = new File(mImagePath);
						if (!mImagePath.equals(paths.get(i).getImagePath()))
							deleteImageFile.delete();

						// Calculate times Stemp
						long t = 1000 * (System.currentTimeMillis() - startTime);
						if (t < recorder.getTimestamp())
							t = recorder.getTimestamp() + 1000;
						recorder.setTimestamp(t);
						// Record Image
						recorder.record(image);
						recorder.record(image);
						recorder.record(image);
						// The loaded image is native memory, freed once its frames are recorded.
						opencv_core.cvReleaseImage(iplImage);
					}
					System.out.println("Total Time:- "
							+ recorder.getTimestamp());
					totalTimeStamp = recorder.getTimestamp();
					recorder.stop();
					Log.d("TimeStamp", totalTimeStamp + "");
				} catch (Exception e) {
					// Stop the recorder on failure so the partial file is closed, and remove it;
					// refreshActivity still runs afterwards, and the merge reports the failure.
					try {
						recorder.stop();
					} catch (FrameRecorder.Exception e1) {
						e1.printStackTrace();
					}
					new File(tmpVideoPath).delete();

					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the main thread after doInBackground even when recording failed, so the
				// dialog always closes.
				dialog.dismiss();
				getLock(CreateVideo.this).release();
				// Resets the shared array in Utils once the slideshow has been built.
				Utils.mSparseBooleanArray.clear();

				refreshActivity();
			};

		}.execute();
	}

	/**
	 * Starts AddMp3ToMp4 with the temporary video path and finishes this activity, so it leaves
	 * the back stack.
	 */
	public void refreshActivity() {
		Intent i = new Intent(this, AddMp3ToMp4.class);
		i.putExtra("videopath", tmpVideoPath);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		overridePendingTransition(0, 0);
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
	}

}
