/*
 * Lists the .mp4 files found directly in a folder under external storage, and shows each one as a
 * row with its name minus the extension, a micro video thumbnail, and play, share and delete
 * buttons. onCreate loads ads, fills alListOfVideo in init, attaches the adapter in bindView,
 * wires the "get more" button, and only then builds the thumbnail cache. Each row button carries
 * its list position as a tag, and the three shared listeners turn that tag back into an index into
 * alListOfVideo. Thumbnails are cached under the File's hashCode, and the delete dialog reuses
 * them. Pressing back always starts MainActivity and finishes this activity.
 */
package com.dortavo.photoslideshowcreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.photoslideshowcreator.util.Log;
import com.dortavo.photoslideshowcreator.util.LruCache;
import com.dortavo.photoslideshowcreator.util.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class OpenVideoListActivity extends Activity{
	private MyAdpter adpter;
	private	TextView tvHeader;
	private ListView lvDisplayListOfVideo;
	private String FOLDER_PATH = Environment.getExternalStorageDirectory()+File.separator+"ImageToVideo";
	/**
	 * Single list behind the adapter, the row listeners and the delete dialog, so a row position
	 * is also an index into this list.
	 */
	ArrayList<File> alListOfVideo = new ArrayList<File>();
	/**
	 * Set in init, which runs before the cache is built in onCreate; the value is in kilobytes.
	 */
	private int cacheSize;
	/**
	 * Keys are File.hashCode() values of the listed videos; values are their micro thumbnails.
	 */
	private LruCache<Integer, Bitmap> mMemoryCache;

	View.OnClickListener delete_video_listner=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Integer position set in getView, so for example tag 3 becomes the
			// string "3" and then index 3.
			int index=Integer.parseInt(v.getTag().toString());
			File delFile=alListOfVideo.get(index);
			mCustomDelteDialog(delFile, index);
		}
	};

	//On click on Play Image Button this method calls from Adapter
	View.OnClickListener play_video_listner=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// ACTION_VIEW with a file URI and the generic video MIME type lets any installed
			// player handle the file.
			Intent intent=new Intent(Intent.ACTION_VIEW);
			File file=alListOfVideo.get(Integer.parseInt(v.getTag().toString()));

			intent.setDataAndType(Uri.fromFile(file), "video/*");
			startActivity(intent);
		}
	};

	//On click on Share Image Button this method calls from Adapter and share Video    
	View.OnClickListener share_video_listner=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Sends the file as EXTRA_STREAM with a subject and body text; createChooser makes the
			// app picker appear on every share, titled "Email:".
			Intent intent = new Intent(Intent.ACTION_SEND); 
			File file =alListOfVideo.get(Integer.parseInt( v.getTag().toString()));
			intent.setType("video/*");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Video");
			intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(file));
			intent.putExtra(Intent.EXTRA_TEXT, "Enjoy the Video");
			startActivity(Intent.createChooser(intent, "Email:"));

		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);
		loadAd();
		init();
		bindView();
		addListner();
		  // Thumbnail cache, sized in kilobytes
	    mMemoryCache = new LruCache<Integer, Bitmap> (cacheSize) {
	            @Override
	            protected int sizeOf(Integer key, Bitmap bitmap) {
	                // Cost in whole kilobytes, e.g. a 96 by 96 ARGB_8888 bitmap has 384 row bytes,
	                // so 384 * 96 / 1024 = 36; integer division counts bitmaps under 1 KB as 0.
	                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	            }
	        };
	}//End oF onCreate
	/**
	 * Requests an interstitial and shows it as soon as onAdLoaded fires, does nothing when loading
	 * fails, then loads the banner in the layout. It runs from onCreate and again after every "get
	 * more" tap.
	 */
	public void loadAd(){
		final   InterstitialAd interstitial = new InterstitialAd(this); 
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest1 = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest1);
		
		interstitial.setAdListener(new AdListener() {
				
				@Override
			    public void onAdLoaded() {
					if(interstitial!=null && interstitial.isLoaded()){
						interstitial.show();
					}
			        
			    }
				@Override
               public void onAdFailedToLoad(int errorCode) {
                       
               }

			});
		
		 
		// Needs setContentView to have run first so that R.id.adView exists in the layout.
		AdView ad=(AdView)findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder()
		.build();
		ad.loadAd(request);
	}
	private void addBitmapToMemoryCache(int key, Bitmap bitmap) {
        // Stores only on a miss, so an entry already cached for the key is kept rather than
        // replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }
	
	 private Bitmap getBitmapFromMemCache(int key) {
	        return mMemoryCache.get(key);
	    }
	 
	 
	/*
	 *Bind the view  and set the Adapter to the ListView
	 */
	public void bindView(){
		tvHeader= (TextView) findViewById(R.id.tvHeader);
		Utility.setHeaderFont(this, tvHeader);
		// The ListView gets an adapter only when files were found; otherwise the list stays empty
		// and only a toast is shown.
		if (alListOfVideo.size() >0){
			lvDisplayListOfVideo=(ListView)findViewById(R.id.lvVideoList);
			adpter=new MyAdpter();
			lvDisplayListOfVideo.setAdapter(adpter);
		}else{
			Toast.makeText(getApplicationContext(), "No Recording File Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * Intiate the Variable and Array 
	 */
	public  void init(){
		// Cache budget is the whole heap limit in kilobytes, not a fraction of it, e.g. a
		// 256 MB maxMemory gives 262144, matching the kilobyte units returned by sizeOf.
		cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// getfile adds matches to alListOfVideo itself and returns that same list, so this
		// assignment keeps the same object.
		alListOfVideo=getfile(new File(FOLDER_PATH), "video");
	}
	public void addListner(){
		findViewById(R.id.btnGetMore).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens a market search URI through ACTION_VIEW, then requests another
				// interstitial.
				Intent intentG = new Intent(Intent.ACTION_VIEW);
				intentG.setData(Uri
						.parse("market://search?q=pub:Example Publisher"));
				startActivity(intentG);
				loadAd();
			}
		});
	}
	/*
	 * Get List of .mp4 files from specific folder
	 */
	public ArrayList<File> getfile(File dir,String fileType){
		// listFiles returns null when the folder is missing or is not a directory, and the list is
		// then returned unchanged. The scan is not recursive, keeps the order listFiles gives, and
		// matches the ".mp4" suffix case-sensitively.
		File listFile[] = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			for (int i = 0; i < listFile.length; i++) {
				if (listFile[i].getName().endsWith(".mp4")) {
					alListOfVideo.add(listFile[i]);
				} 
			}}
		return alListOfVideo;
	}

	/*
	 * To get the Thumbnail Image of video file from specific Video ID and return the smae to adapter 
	 */
	Bitmap getThumbNailofVideo(int id) { 
		ContentResolver crThumb = getContentResolver();
		BitmapFactory.Options options=new BitmapFactory.Options();
		// A sample size of 1 decodes the MediaStore thumbnail at full size, looked up by media id.
		options.inSampleSize = 1; 
		Bitmap curThumb= MediaStore.Video.Thumbnails.getThumbnail(crThumb, id,MediaStore.Video.Thumbnails.MICRO_KIND, options);
		return curThumb;
	}

	/*
	 * To crete the custom Dialog for the Deleting the video From its file path
	 * 
	 */
	@SuppressLint("NewApi") private void mCustomDelteDialog(final File mDeleteFile,final int position) {
		final Dialog builder=new Dialog(OpenVideoListActivity.this);
		// Hiding the title must be requested before setContentView, so this order is needed.
		builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.delete_custom_dialog_icon);
		builder.show();
		TextView tvFileSize=(TextView)builder.findViewById(R.id.tv_file_size);
		TextView tvFileName=(TextView)builder.findViewById(R.id.tv_file_name);
		TextView tvTitle=(TextView) builder.findViewById(R.id.tv_title);
		tvTitle.setText("PHOTO TO VIDEO");
		Utility.setHeaderFont(this, tvTitle);
		Utility.setFont(this, tvFileSize);
		Utility.setFont(this, tvFileName);

		ImageView ivDialogIcon=(ImageView)builder.findViewById(R.id.ivDialogIcon);
		// The icon is only ever taken from the cache; on a miss the ImageView keeps whatever the
		// dialog layout defines.
		Bitmap bmThumbnail = getBitmapFromMemCache(alListOfVideo.get(position).hashCode());
		if(bmThumbnail!=null) {
			ivDialogIcon.setVisibility(View.VISIBLE);
			ivDialogIcon.setImageBitmap(bmThumbnail);
		}
		tvFileName.setText(mDeleteFile.getName());

		// Turns the file length in bytes into a short human-readable size for the current locale.
		tvFileSize.setText(Formatter.formatShortFileSize(OpenVideoListActivity.this, mDeleteFile.length()));
		Button btnOk=(Button)builder.findViewById(R.id.btn_delete);
		Button btnCancle=(Button)builder.findViewById(R.id.btn_cancel);

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// mDelete Video From file list
				boolean isDelete= mDeleteFile.delete();
				if(isDelete){
					Toast.makeText(OpenVideoListActivity.this,"Video is delete.", Toast.LENGTH_LONG).show();
				}
				else{
					Toast.makeText(OpenVideoListActivity.this,"Video is not delete.", Toast.LENGTH_LONG).show();
				}
				// Only a deleted file's row is removed, so the list keeps matching the folder.
				if (isDelete)
					alListOfVideo.remove(position);
				// Refreshing the adapter rebinds every visible row, so the button tags again match
				// the positions in the shrunk list.
				adpter.notifyDataSetChanged();
				builder.dismiss();
			}
		});
		// OnclickListener to cancel the Delete Operation
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				builder.dismiss();
			}
		});
	}//End of mCustomDeleteDialog()

	@Override
	public void onBackPressed(){
		// Starts MainActivity explicitly instead of using the default back behaviour, and finish
		// removes this activity from the back stack.
		Intent intent= new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	/*
	 * Adapter showing the video files in the listview 
	 */
	public class MyAdpter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count follows the list directly, so a removal in the delete dialog shows up
			// after notifyDataSetChanged.
			return alListOfVideo.size();
		}

		@Override
		public Object getItem(int position) {
			return alListOfVideo.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id.
			return position;
		}
		/*
		 * To get view of the adapter and set the value of the Listview
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses its ViewHolder from the tag; only a new row is inflated and
			// looked up with findViewById.
			if(convertView==null){
				convertView=getLayoutInflater().inflate(R.layout.row_video_list, parent, false);
				holder=new ViewHolder();
				holder.textfilePath=(TextView)convertView.findViewById(R.id.tvVideoName);
				holder.imageThumbnail= (ImageView)convertView.findViewById(R.id.ivTumbnail);
				holder.ibtnDelete=(Button)convertView.findViewById(R.id.btnDeleteVideo);
				holder.ibtnPlay=(Button) convertView.findViewById(R.id.btnPlayVideo);
				holder.ibtnShare=(Button)convertView.findViewById(R.id.btnShareVideo);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			// Tags and listeners are set on every bind because a recycled row may last have shown
			// a different position.
			holder.ibtnDelete.setTag(position);
			holder.ibtnDelete.setOnClickListener(delete_video_listner);
			holder.ibtnPlay.setTag(position);
			holder.ibtnPlay.setOnClickListener(play_video_listner);
			holder.ibtnShare.setTag(position);
			holder.ibtnShare.setOnClickListener(share_video_listner);
			// Drops the last four characters, e.g. "trip.mp4" becomes "trip", which relies on
			// getfile keeping only names that end in ".mp4".
			holder.textfilePath.setText(alListOfVideo.get(position).getName().substring(0,alListOfVideo.get(position).getName().length()-4));
			Bitmap bmThumbnail = getBitmapFromMemCache(alListOfVideo.get(position).hashCode());
			// Only a cache miss decodes a thumbnail from the file; createVideoThumbnail can return
			// null, in which case nothing is cached and the row shows no image.
			if(bmThumbnail==null) {
				try{
				// File.toString() gives the path, which is what createVideoThumbnail takes.
				bmThumbnail = ThumbnailUtils.createVideoThumbnail(alListOfVideo.get(position).toString(), MediaStore.Video.Thumbnails.MICRO_KIND);
				addBitmapToMemoryCache(alListOfVideo.get(position).hashCode(), bmThumbnail);
				}catch (Exception e) {
					// On an exception the row's file is deleted from disk, but its entry stays in
					// alListOfVideo.
					Log.d("InvalidVideoException", "invalid video is present in ImageToVideo folder delete it first",e);
					File del=alListOfVideo.get(position);
					del.delete();
				}
				
			}
			holder.imageThumbnail.setImageBitmap(bmThumbnail);
			return convertView;
		}
		/*
		 * Holder for the views of one list row
		 */
		class ViewHolder{
			/**
			 * Per-row view references, cached so a rebind does no findViewById calls.
			 */
			TextView textfilePath; 
			ImageView imageThumbnail;
			Button ibtnDelete,ibtnPlay,ibtnShare;
		}
	}

}
