package com.dortavo.photoslideshowcreator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
