package com.dortavo.photoslideshowcreator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LruCacheTest {

	/** Sizes each entry by its length, as the thumbnail cache sizes bitmaps. */
	static LruCache<Integer, String> cache(int maxSize) {
		return new LruCache<Integer, String>(maxSize) {
			@Override
			protected int sizeOf(Integer key, String value) {
				return value.length();
			}
		};
	}

	@Test
	public void dropsLeastRecentlyUsedPastMaxSizeAndCachesNoNull() {
		LruCache<Integer, String> cache = cache(6);
		cache.put(1, "aa");
		cache.put(2, "bb");
		cache.put(3, "cc");
		cache.get(1);
		// Sizes 2+2+2+1 exceed 6, and after get(1) entry 2 is the least recently used, so only it
		// is dropped.
		cache.put(4, "d");
		assertNull(cache.get(2));
		assertEquals("aa", cache.get(1));
		assertEquals("cc", cache.get(3));

		// A replaced entry no longer counts, so nothing else is dropped.
		cache.put(1, "a");
		// The sizes now total 1+2+1+1 = 5, within 6.
		cache.put(5, "e");
		assertEquals("cc", cache.get(3));

		assertNull(cache.put(6, null));
		assertNull(cache.get(6));
		assertEquals("d", cache.get(4));
	}
}
