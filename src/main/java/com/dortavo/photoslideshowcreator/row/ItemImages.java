package com.dortavo.photoslideshowcreator.row;

/**
 * One selected image, stored by its file path.
 */
public class ItemImages {

	private String imagePath;

	public ItemImages(String imagePath) {
		// The path is kept as given, and null is not checked.
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}
}
