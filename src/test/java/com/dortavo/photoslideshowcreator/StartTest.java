package com.dortavo.photoslideshowcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import org.junit.Test;

import java.io.File;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensBothScreens() throws Exception {
		for (int i = 0; i < 3; i++) {
			media.addPhoto(new File(storage, "DCIM/" + i + ".jpg"), 40, 30, i);
		}

		Activity main = launch();
		assertTrue(main instanceof MainActivity);

		main.findViewById(R.id.rlAddImage).performClick();
		Activity grid = start(next(main));
		assertTrue(grid instanceof MultiPhotoSelectActivity);
		assertEquals(3, ((GridView) grid.findViewById(R.id.gvImage)).getChildCount());

		main = launch();
		main.findViewById(R.id.rlOpenVideoList).performClick();
		assertTrue(start(next(main)) instanceof OpenVideoListActivity);
	}
}
