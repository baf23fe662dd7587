package com.dortavo.photoslideshowcreator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: opens the photo grid or the list of made videos. Those screens come back
 * here by starting it anew, so it closes itself when it opens one.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Both rows share this listener, and onClick tells them apart by view id.
		findViewById(R.id.rlAddImage).setOnClickListener(this);
		findViewById(R.id.rlOpenVideoList).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlAddImage:
			// Without finish, returning by a new start would stack a second launcher screen above
			// this one.
			startActivity(new Intent(this, MultiPhotoSelectActivity.class));
			finish();
			break;
		case R.id.rlOpenVideoList:
			startActivity(new Intent(this, OpenVideoListActivity.class));
			finish();
			break;
		default:
			break;
		}
	}
}
