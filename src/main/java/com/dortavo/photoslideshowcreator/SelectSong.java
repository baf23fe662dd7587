/*
 * Lets the user pick a song from the device's music library as a slideshow soundtrack, then name
 * the video before moving on to CreateVideo. On creation it loads ads and queries MediaStore for
 * music sorted by title. It shows each title in a list whose positions match the query cursor's
 * rows. Tapping a row saves the song's file path to the "myPref" preferences and to
 * Utils.AudioPath, then opens a confirmation dialog. Confirming opens a second dialog for the
 * video name, which is stored under "video" before CreateVideo starts; Back returns to
 * MultiPhotoSelectActivity.
 */
package com.dortavo.photoslideshowcreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.photoslideshowcreator.util.Log;
import com.dortavo.photoslideshowcreator.util.Utility;
import com.dortavo.photoslideshowcreator.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SelectSong extends Activity implements AdapterView.OnItemClickListener {
	private ListView lvSong;
	/**
	 * Kept open after the query so that a tapped list position can be mapped back to the same row
	 * to read its title and file path.
	 */
	private Cursor mSongsCursor;
	private TextView tvHeader;
	private SharedPreferences mPrefs;

	/**
	 * Shared by onItemClick and the name dialog; each write is followed by commit, so values are
	 * saved synchronously before the next step reads them.
	 */
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_list);
		loadAd();
		bindView();
		// init must run before selectSong, which appends to the songs list that init creates; the
		// adapter is built only after that list is filled.
		init();
		selectSong();
		addListner();
		selectSongAdapter adapter = new selectSongAdapter(
				getApplicationContext(), songs);
		lvSong.setAdapter(adapter);
	}

	private void bindView() {
		lvSong = (ListView) findViewById(R.id.lvSong);
		tvHeader = (TextView) findViewById(R.id.tvHeader);

		Utility.setHeaderFont(this, tvHeader);
	}

	private void addListner() {
		lvSong.setOnItemClickListener(this);

		findViewById(R.id.btnGetMore).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intentG = new Intent(Intent.ACTION_VIEW);
						intentG.setData(Uri
								.parse("market://search?q=pub:Sample Developer"));
						startActivity(intentG);
						// Both the interstitial and the banner are requested again after the store
						// page is launched.
						loadAd();
					}
				});

	}

	private void init() {
		songs = new ArrayList<String>();
		mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
		editor = mPrefs.edit();
	}

	/**
	 * Each call builds a new interstitial that shows itself once onAdLoaded reports it ready, and
	 * also requests a fresh banner; load failures are ignored. The banner is found by id, so the
	 * content view must already be set.
	 */
	public void loadAd() {
		// Create the interstitial
		final InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set Ad Listener to use the callbacks below
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial != null && interstitial.isLoaded())
					interstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();

		ad.loadAd(request);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; the explicit intent then reopens the photo
		// picker instead of relying on the back stack.
		super.onBackPressed();
		Intent intent = new Intent(SelectSong.this,
				MultiPhotoSelectActivity.class);
		startActivity(intent);
		finish();

	}

	// find all the music stored on the device
	void selectSong() {
		String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
		// id, artist, title, data (file path), display name and duration
		// columns; the title and path are read by index below
		String[] projection = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.DURATION };
		String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
		// managedQuery ties the cursor to this activity's lifecycle, which is why it is never
		// closed here.
		mSongsCursor = managedQuery(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
				selection, null, sortOrder);

		while (mSongsCursor.moveToNext()) {
			// Column 2 of the projection is TITLE, so the list holds titles in the cursor's own
			// order, keeping list position and cursor row in step.
			songs.add(mSongsCursor.getString(2));
		}
	}

	ArrayList<String> songs;

	/**
	 * Shows one title per row; getItem returns null, so callers work from the position alone.
	 */
	class selectSongAdapter extends BaseAdapter {

		LayoutInflater mInflater;
		Context mContext;
		ArrayList<String> mList;
		SparseBooleanArray mSparseBooleanArray;

		public selectSongAdapter(Context context,
				ArrayList<String> song_name_array) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = song_name_array;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row view is reused, and only its title text is replaced.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.song_item, null);
			}
			TextView tvSongname = (TextView) convertView
					.findViewById(R.id.tvSongName);

			Log.d("adapter", songs.get(position) + " : " + mList.get(position));

			// Reads the outer songs list rather than mList; both are the same list object passed
			// in onCreate.
			tvSongname.setText(songs.get(position));

			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position doubles as the cursor position because the list was built in cursor
		// order; index 3 is DATA, the audio file's path.
		mSongsCursor.moveToPosition(position);
		mConfirmDialog("Are You Wants to Add '"
				+ mSongsCursor.getString(2) + ".mp3' in Video?");
		// The path is saved when the row is tapped, before the dialog is answered, so it stays set
		// even if Cancel is pressed.
		editor.putString("AoudioPath", mSongsCursor.getString(3));
		editor.commit();
		Utils.AudioPath = mSongsCursor.getString(3);

	}

	@SuppressLint("NewApi")
	private void mConfirmDialog(String mMessage) {
		final Dialog builder = new Dialog(this);
		// requestFeature has to come before setContentView, because Android rejects window
		// features once content is added.
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// Reuses the delete-confirmation layout: its delete button is relabelled OK and the size
		// line is blanked.
		builder.setContentView(R.layout.delete_custom_dialog_icon);
		builder.show();
		TextView tvFileSize = (TextView) builder.findViewById(R.id.tv_file_size);
		TextView tvFileName = (TextView) builder.findViewById(R.id.tv_file_name);
		TextView tvTitle = (TextView) builder.findViewById(R.id.tv_title);
			tvTitle.setText("PHOTO TO VIDEO");
		Utility.setHeaderFont(this, tvTitle);
		Utility.setFont(this, tvFileSize);
		Utility.setFont(this, tvFileName);
		
		tvFileName.setText(mMessage);
		tvFileSize.setText("");
		Button btnOk = (Button) builder.findViewById(R.id.btn_delete);
		Button btnCancle = (Button) builder.findViewById(R.id.btn_cancel);

		btnOk.setText(getString(R.string.btn_ok));

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				builder.dismiss();
				// OK chains to the video-name dialog; Cancel only dismisses, leaving the saved
				// audio path in place.
				mConfirmVideoName();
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
		final Dialog builder = new Dialog(this);
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		builder.setContentView(R.layout.custom_dialog);
		builder.show();
		TextView tvMessage = (TextView) builder.findViewById(R.id.tvMessage);
		tvMessage.setText("Video Name :");

		final EditText etVideoName = (EditText) builder
				.findViewById(R.id.etVideoName);
		etVideoName.setVisibility(View.VISIBLE);

		// The default name is day, short month, two-digit year, 24-hour hour, minutes, seconds and
		// an AM/PM marker. English is forced so that month abbreviations don't vary with the
		// device locale.
		DateFormat df = new SimpleDateFormat("ddMMMyyHH_mm_ssa", Locale.ENGLISH);
		String date = df.format(Calendar.getInstance().getTime());
		etVideoName.setText(date);
		Button btnOk = (Button) builder.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String videoname = etVideoName.getText().toString();

				// Only an empty name is rejected; the check is on length alone, so a name made of
				// spaces passes.
				if (videoname.length() > 0) {

					// A name is refused if a .mp4 file of that name already exists in
					// Utils.VideoPath.
					if (new File(Utils.VideoPath.getAbsolutePath()
							+ "/" + videoname + ".mp4").exists()) {
						Toast.makeText(
								SelectSong.this,
								"video Name already exist please choose different name....",
								Toast.LENGTH_LONG).show();
					} else {

						// CreateVideo is started only after the name is committed under "video";
						// finishing here means Back from CreateVideo does not return to this
						// screen.
						editor.putString("video", videoname);
						editor.commit();

						Intent intent = new Intent(SelectSong.this,
								CreateVideo.class);
						startActivity(intent);
						finish();
						builder.dismiss();
					}
				} else {
					Toast.makeText(SelectSong.this,
							"please enter video name....", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		Button btnCancle = (Button) builder.findViewById(R.id.btnCancle);
		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				builder.dismiss();
			}
		});
	}

}
