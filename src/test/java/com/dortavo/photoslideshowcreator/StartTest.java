/*
 * Checks both launcher buttons: Add Image opens the grid with one cell per listed photo, and the
 * video list button opens OpenVideoListActivity.
 */
package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensBothScreens() throws Exception {
		Activity grid = openGrid(3);
		assertTrue(grid instanceof MultiPhotoSelectActivity);
		assertEquals(3, ((GridView) grid.findViewById(R.id.gvImage)).getChildCount());

		// A fresh launch is needed because MainActivity finished itself when it opened the grid.
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		main.findViewById(R.id.rlOpenVideoList).performClick();
		assertTrue(start(next(main)) instanceof OpenVideoListActivity);
	}
}
