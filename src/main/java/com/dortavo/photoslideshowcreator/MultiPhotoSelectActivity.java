/*
 * Lists the device's photos newest first in a checkable grid and, once at least five are chosen
 * and the user confirms, encodes them into an MP4 on a background task. Selection lives in the
 * static Utils.mSparseBooleanArray, keyed by position in imageUrls. The grid rows, their
 * checkboxes and getCheckedItems all read and write that map. The create path runs onClick, which
 * replaces the stored rows in OpenDatabaseHelper, then mConfirmDialog, then mConfirmVideoName,
 * then CreateVideoFromImages, which reads the paths back from the database. A reference-counted
 * static wake lock is taken in onResume, released in onPause, and held one extra count while
 * encoding.
 */
package com.dortavo.photoslideshowcreator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.photoslideshowcreator.database.OpenDatabaseHelper;
import com.dortavo.photoslideshowcreator.row.ItemImages;
import com.dortavo.photoslideshowcreator.util.Log;
import com.dortavo.photoslideshowcreator.util.Utility;
import com.dortavo.photoslideshowcreator.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;
import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.helper.opencv_imgcodecs;
import org.bytedeco.opencv.opencv_core.IplImage;

/**
 * Handles clicks for the button with id btnHelp, which starts video creation, and for the get-more
 * button. Both are registered in addListner.
 */
public class MultiPhotoSelectActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Tag given to the wake lock that getLock creates.
	 */
	private static final String LOCK_NAME_STATIC = "LOCK_NAME_STATIC";
	/**
	 * Static, so it is shared by every instance of this activity. getLock creates it lazily, and
	 * acquire/release calls must stay paired.
	 */
	public static PowerManager.WakeLock lockStatic = null;
	private Button btnCreateVideo;

	/**
	 * Absolute file paths from the MediaStore DATA column. The index of a path is both its grid
	 * position and its selection key.
	 */
	private ArrayList<String> imageUrls;

	private DisplayImageOptions options;

	private ImageAdapter imageAdapter;
	private Utils mUtils;

	/**
	 * Set in init. Used both as the encoder's frame size and as the target size passed to
	 * decodeFile.
	 */
	private int mDisplayWidth;
	private int mDisplayHeight;
	private TextView tvHeader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_image_grid);
		loadAd();
		init();
		bindView();
		addListner();
		String[] columns = new String[] { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID };
		// managedQuery hands the cursor's lifecycle to the activity, which is why it is never
		// closed here.
		Cursor imagecursor = managedQuery(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

		this.imageUrls = new ArrayList<String>();

		// Rows come newest first, by date taken. Adapter positions and selection keys index
		// this list, so its order must stay stable while the grid is shown.
		for (int i = 0; i < imagecursor.getCount(); i++) {
			imagecursor.moveToPosition(i);
			int dataColumnIndex = imagecursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			imageUrls.add(imagecursor.getString(dataColumnIndex));
		}

		// Shows the app icon while a thumbnail loads and a separate drawable for an empty URI.
		// Thumbnails are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon)
				.showImageForEmptyUri(R.drawable.image_for_empty_url)
				.cacheInMemory().cacheOnDisc().build();

		imageAdapter = new ImageAdapter(this, imageUrls);

		GridView gridView = (GridView) findViewById(R.id.gvImage);
		gridView.setAdapter(imageAdapter);

	}

	private void bindView() {
		// btnCreateVideo is the view with id btnHelp, the one onClick treats as "create video".
		btnCreateVideo = (Button) findViewById(R.id.btnHelp);
		tvHeader = (TextView) findViewById(R.id.tvHeader);
		Utility.setHeaderFont(MultiPhotoSelectActivity.this, tvHeader);
	}

	/**
	 * The interstitial is shown as soon as it finishes loading, and a failed load is ignored. The
	 * banner is requested separately. This runs on create and again after the store page opens, so
	 * each of those requests a new interstitial.
	 */
	public void loadAd() {
		final InterstitialAd interstitial;
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int arg0) {

			}
		});

		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
	}

	@SuppressLint("NewApi")
	private void init() {
		mUtils = new Utils();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();

		// getSize needs API 13 or later; older devices fall back to the deprecated
		// getWidth/getHeight.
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

	private void addListner() {
		btnCreateVideo.setOnClickListener(this);
		findViewById(R.id.btnGetMore).setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		// imageLoader comes from BaseActivity. It is stopped before super so pending thumbnail
		// loads end with the screen.
		imageLoader.stop();
		super.onStop();
	}

	/**
	 * Needs at least five checked photos: with four, only the alert shows. Otherwise it replaces
	 * the stored list, opens song selection and finishes this screen.
	 */
	public void btnChoosePhotosClick(View v) {
		ArrayList<String> selectedItems = imageAdapter.getCheckedItems();
		if (selectedItems.size() >= 5) {
			OpenDatabaseHelper db = new OpenDatabaseHelper(
					getApplicationContext());
			// The table is cleared first so the stored list holds only this selection. Rows are
			// inserted in getCheckedItems order, which is newest first.
			db.DeleteDatabase();

			for (int i = 0; i < selectedItems.size(); i++) {
				ItemImages NewRecord = new ItemImages(selectedItems.get(i));

				db.CreateImage(NewRecord);
			}

			Intent intent = new Intent(MultiPhotoSelectActivity.this,
					SelectSong.class);
			startActivity(intent);
			finish();
		} else {
			showAlertDailog();
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity; MainActivity is then started explicitly so back always
		// leads there.
		super.onBackPressed();
		Intent intent = new Intent(MultiPhotoSelectActivity.this,
				MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * One-button alert: the cancel button is hidden and OK just dismisses.
	 */
	private void showAlertDailog() {
		final Dialog builder = new Dialog(this);
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.custom_dialog);
		builder.show();
		TextView tvMessage = (TextView) builder.findViewById(R.id.tvMessage);
		TextView tvTitle = (TextView) builder.findViewById(R.id.tvHeader);
		tvTitle.setText(getApplicationContext().getString(R.string.alert));
		Utility.setHeaderFont(this, tvTitle);
		Utility.setFont(MultiPhotoSelectActivity.this, tvMessage);
		tvMessage.setText(getString(R.string.pleaseselectatleast5images));

		Button btnOk = (Button) builder.findViewById(R.id.btnOk);
		Button btnCancle = (Button) builder.findViewById(R.id.btnCancle);
		btnCancle.setVisibility(View.GONE);
		btnOk.setText(getString(R.string.btn_ok));
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnHelp:

			ArrayList<String> selectedItems = imageAdapter.getCheckedItems();
			if (selectedItems.size() >= 5) {

				// The dialog does not block, so the rows below are written right away, whether or
				// not the user goes on. CreateVideoFromImages later reads these same rows.
				mConfirmDialog();
				OpenDatabaseHelper db = new OpenDatabaseHelper(
						getApplicationContext());
				db.DeleteDatabase();

				for (int i = 0; i < selectedItems.size(); i++) {
					ItemImages NewRecord = new ItemImages(selectedItems.get(i));

					db.CreateImage(NewRecord);
				}

			} else {
				showAlertDailog();
			}

			break;
		case R.id.btnGetMore:
			// Opens a store search through the market: scheme, then requests a fresh interstitial.
			Intent intentG = new Intent(Intent.ACTION_VIEW);
			intentG.setData(Uri
					.parse("market://search?q=pub:Example Publisher"));
			startActivity(intentG);
			loadAd();

			break;

		default:
			break;
		}
	}

	/**
	 * Runs the encode off the UI thread. The order is: show a non-cancelable progress dialog, read
	 * paths from the database, scale and load each image, record it, stop the recorder, then move
	 * to the video list on success.
	 */
	private void CreateVideoFromImages(final String mVideoName) {
		new AsyncTask<Void, Void, Void>() {

			private ProgressDialog dialog;
			FFmpegFrameRecorder recorder;
			OpenCVFrameConverter.ToIplImage converter = new OpenCVFrameConverter.ToIplImage();
			private long totalTimeStamp;
			private boolean failed;

			protected void onPreExecute() {

				dialog = new ProgressDialog(MultiPhotoSelectActivity.this);
				dialog.setMessage("Genrating video, Please wait.........");
				dialog.setCancelable(false);
				dialog.show();
				// This is an extra acquire on top of the one from onResume, and it adds to the
				// reference count; onPostExecute releases it.
				acquireStaticLock(MultiPhotoSelectActivity.this);
			}

			@SuppressLint("SimpleDateFormat")
			@Override
			protected Void doInBackground(Void... arg0) {

				OpenDatabaseHelper db = new OpenDatabaseHelper(
						getApplicationContext());
				List<ItemImages> paths = db.getImage();

				// Utils.TempFile is created as a directory if it does not exist yet.
				if (!Utils.TempFile.exists())
					Utils.TempFile.mkdirs();

				// This path must match the one rebuilt in refreshActivity and the one checked for
				// an existing name in mConfirmVideoName.
				String mOutputVideoPath = Utils.VideoPath.getAbsolutePath() + "/"
						+ mVideoName + ".mp4";

				recorder = new FFmpegFrameRecorder(mOutputVideoPath,
						mDisplayWidth, mDisplayHeight);

				Log.d("Display", mDisplayWidth + ":" + mDisplayHeight);
				try {

					// MPEG-4 video in an mp4 container at one frame per second and a bitrate of
					// 40000.
					recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
					recorder.setFormat("mp4");

					recorder.setFrameRate(1);
					recorder.setVideoQuality(1);
					recorder.setVideoBitrate(40000);

					// Wall-clock start, used to derive each image's timestamp.
					long startTime = System.currentTimeMillis();
					recorder.start();
					for (int i = 0; i < paths.size(); i++) {

						// Scales the stored photo toward the display size; the index i is passed
						// along with it.
						String mImagePath = mUtils.decodeFile(paths.get(i)
								.getImagePath(), mDisplayWidth, mDisplayHeight,
								i);
						IplImage iplImage = opencv_imgcodecs.cvLoadImage(mImagePath);
						Frame image = converter.convert(iplImage);

						// The decoded copy is only a temporary file. cvLoadImage has already read
						// it into memory, so it can be deleted before recording. A photo that
						// decodeFile could not scale comes back as itself, and is kept.
						if (!mImagePath.equals(paths.get(i).getImagePath()))
							new File(mImagePath).delete();

						// Timestamps must keep increasing between frames
						long t = 1000 * (System.currentTimeMillis() - startTime);
						// Timestamps are in microseconds, hence the factor of 1000 on elapsed
						// milliseconds. For example, 2500 ms elapsed gives 2,500,000. If the
						// recorder already stands at 3,000,000, it is pushed to 3,001,000 instead.
						if (t >= recorder.getTimestamp()) {
							recorder.setTimestamp(t);
						} else {
							recorder.setTimestamp(recorder.getTimestamp() + 1000);
						}

						// Each image is passed to record three times in a row.
						recorder.record(image);
						recorder.record(image);
						recorder.record(image);
						// The loaded image is native memory, freed once its frames are recorded.
						opencv_core.cvReleaseImage(iplImage);

					}
					
					System.out.println("Total Time:- "
							+ recorder.getTimestamp());
					
					
					// Read before stop, while the recorder still reports its final timestamp.
					totalTimeStamp = recorder.getTimestamp();
					recorder.stop();

					Log.d("TimeStamp", totalTimeStamp + "");

				} catch (Exception e) {

					// The recorder is stopped on failure too, so the output file is closed and the
					// native encoder is released even when an image fails. The partial video is
					// removed, and onPostExecute reports the failure.
					try {
						recorder.stop();
					} catch (FrameRecorder.Exception e1) {

						e1.printStackTrace();
					}
					new File(mOutputVideoPath).delete();
					failed = true;
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the UI thread and drops the extra wake-lock count taken in onPreExecute.
				dialog.dismiss();
				getLock(MultiPhotoSelectActivity.this).release();

				// A failed video keeps this screen and its selection, so it can be made again.
				if (failed) {
					Toast.makeText(MultiPhotoSelectActivity.this, "Video is not created.", Toast.LENGTH_LONG).show();
					return;
				}

				// The shared selection is cleared only after a successful video, so the next visit
				// starts with nothing checked.
				Utils.mSparseBooleanArray.clear();
				refreshActivity();
			}

			private void refreshActivity() {
				// Passes the output path on and uses CLEAR_TOP with no animation.
				// overridePendingTransition is called around startActivity to suppress transitions
				// on both sides.
				Intent i = new Intent(MultiPhotoSelectActivity.this,
						OpenVideoListActivity.class);
				i.putExtra("outputpath", Utils.VideoPath.getAbsolutePath() + "/"
						+ mVideoName + ".mp4");
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				overridePendingTransition(0, 0);
				startActivity(i);
				overridePendingTransition(0, 0);
				finish();
			}
		}.execute();

	}

	@SuppressLint("Wakelock")
	public static void acquireStaticLock(Context context) {
		getLock(context).acquire();
	}

	/**
	 * Synchronized on the class, so only one lock is ever created. FULL_WAKE_LOCK keeps the screen
	 * on. Because it is reference-counted, every acquire needs its own release: onResume (1),
	 * encode start (2), onPostExecute (1), onPause (0).
	 */
	synchronized public static PowerManager.WakeLock getLock(Context context) {
		if (lockStatic == null) {
			PowerManager mgr = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			lockStatic = mgr.newWakeLock(
					PowerManager.FULL_WAKE_LOCK, LOCK_NAME_STATIC);
			lockStatic.setReferenceCounted(true);
		}
		return (lockStatic);
	}

	/**
	 * mList is the same list object as imageUrls; getCount and getView read imageUrls directly.
	 */
	public class ImageAdapter extends BaseAdapter {

		Context mContext;
		List<ItemImages> image;
		LayoutInflater mInflater;
		ArrayList<String> mList;

		public ImageAdapter(Context context, ArrayList<String> imageList) {
			this.mContext = context;
			this.mInflater = LayoutInflater.from(mContext);
			mList = imageList;

			OpenDatabaseHelper db = new OpenDatabaseHelper(context);
			// Loads the stored rows from the database when the adapter is built.
			image = db.getImage();
		}

		/**
		 * One listener shared by every checkbox. It takes the position from the checkbox's tag, so
		 * the tag must be set before the box changes.
		 */
		CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Utils.mSparseBooleanArray.put((Integer) buttonView.getTag(),
						isChecked);
			}
		};

		/**
		 * Scans every index of mList in order, so the result follows grid order whatever order the
		 * boxes were ticked in. For example, ticking 2 and then 0 returns paths 0 and 2.
		 */
		public ArrayList<String> getCheckedItems() {
			ArrayList<String> mTempArry = new ArrayList<String>();

			for (int i = 0; i < mList.size(); i++) {
				if (Utils.mSparseBooleanArray.get(i)) {
					mTempArry.add(mList.get(i));
				}
			}

			return mTempArry;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			// No item object is exposed; callers work with positions only.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled, so the tag, checked state and listeners are reset on every call.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_multiphoto_item,
						null);

			}

			final CheckBox mCheckBox = (CheckBox) convertView
					.findViewById(R.id.cbImageSelector);
			final ImageView imageView = (ImageView) convertView
					.findViewById(R.id.ivImage);

			imageLoader.displayImage("file://" + imageUrls.get(position),
					imageView, options, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							Animation anim = AnimationUtils.loadAnimation(
									MultiPhotoSelectActivity.this,
									R.anim.fade_in);
							imageView.setAnimation(anim);
							anim.start();
						}
					});

			// The tag is set before setChecked. If a recycled box still has the shared listener
			// attached, the callback then writes the new position's own stored value back to it.
			mCheckBox.setTag(position);
			mCheckBox.setChecked(Utils.mSparseBooleanArray.get(position));
			mCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);

			convertView.setTag(position);
			convertView.setSelected(Utils.mSparseBooleanArray.get(position));
			// A row click flips the stored value and then syncs the checkbox. setChecked fires the
			// shared listener, which writes the same value again.
			convertView.setOnClickListener(new View.OnClickListener() {

				@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
				@Override
				public void onClick(View v) {
					Utils.mSparseBooleanArray.put((Integer) v.getTag(),
							!Utils.mSparseBooleanArray.get(position));
					mCheckBox.setChecked(Utils.mSparseBooleanArray
							.get(position));
				}
			});

			return convertView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the release in onPause, so the screen stays on only while this activity is
		// in the foreground.
		acquireStaticLock(MultiPhotoSelectActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getLock(this).release();
	}

	@SuppressLint("NewApi")
	private void mConfirmDialog() {
		final Dialog builder = new Dialog(this);
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.delete_custom_dialog_icon);

		builder.show();

		TextView tvFileSize = (TextView) builder.findViewById(R.id.tv_file_size);
		TextView tvFileName = (TextView) builder.findViewById(R.id.tv_file_name);
		TextView tvTitle = (TextView) builder.findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.app_name));
		Utility.setHeaderFont(MultiPhotoSelectActivity.this, tvTitle);
		Utility.setFont(MultiPhotoSelectActivity.this, tvFileSize);

		Utility.setFont(MultiPhotoSelectActivity.this, tvFileName);
		tvFileName.setText("Are you wants to create video without audio?");
		tvFileSize.setText("");
		Button btnOk = (Button) builder.findViewById(R.id.btn_delete);
		Button btnCancle = (Button) builder.findViewById(R.id.btn_cancel);
		btnOk.setText(getString(R.string.btn_ok));
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mConfirmVideoName();
				builder.dismiss();

			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});
	}

	private void mConfirmVideoName() {
		// The dialog stays open on a bad name and shows a toast. It closes only once encoding
		// starts.
		final Dialog builder = new Dialog(this);
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.delete_custom_dialog_icon);

		builder.show();

		TextView tvFileSize = (TextView) builder.findViewById(R.id.tv_file_size);
		TextView tvFileName = (TextView) builder.findViewById(R.id.tv_file_name);
		TextView tvTitle = (TextView) builder.findViewById(R.id.tv_title);
		final EditText etVideoName = (EditText) builder.findViewById(R.id.etVideoName);
		etVideoName.setVisibility(View.VISIBLE);
		
		// Default video name from the current date and time
        DateFormat df = new SimpleDateFormat("ddMMMyyHH_mm_ssa",Locale.ENGLISH);
        // Day, abbreviated English month, two-digit year, hour, minutes, seconds and an AM/PM
        // marker. Locale.ENGLISH keeps the month text the same on every device.
        String date = df.format(Calendar.getInstance().getTime());
		
		etVideoName.setText(date);
		etVideoName.setTextColor(Color.BLACK);
		tvTitle.setText(getString(R.string.app_name));
		Utility.setHeaderFont(MultiPhotoSelectActivity.this, tvTitle);
		Utility.setFont(MultiPhotoSelectActivity.this, tvFileSize);

		Utility.setFont(MultiPhotoSelectActivity.this, tvFileName);
		tvFileName.setText("Video Name :");
		tvFileSize.setVisibility(View.GONE);
		Button btnOk = (Button) builder.findViewById(R.id.btn_delete);
		Button btnCancle = (Button) builder.findViewById(R.id.btn_cancel);
		btnOk.setText(getString(R.string.btn_ok));
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String videoname = etVideoName.getText().toString();
				// Only an empty name is rejected; the text is used as-is in the file path.
				if(videoname.length()>0){
					 File f = new File(Utils.VideoPath.getAbsolutePath()+"/"+videoname+".mp4");
					 // An existing file with this name blocks encoding, so a video already on disk
					 // is not overwritten.
					 if(f.exists()){
						 Toast.makeText(MultiPhotoSelectActivity.this, "video Name already exist please choose different name....", Toast.LENGTH_LONG).show();
					 } else {
						 CreateVideoFromImages(videoname);
						 builder.dismiss();
					 }
				} else {
					Toast.makeText(MultiPhotoSelectActivity.this, "please enter video name....", Toast.LENGTH_LONG).show();
				}

			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});
	}
}
