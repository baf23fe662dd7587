package com.dortavo.photoslideshowcreator.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently used entries while their summed sizeOf stays within maxSize. A null
 * value caches nothing.
 */
public class LruCache<K, V> {

	/**
	 * Access order (true) makes get move an entry to the end, so iteration starts at the least
	 * recently used.
	 */
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(0, 0.75f, true);
	private final int maxSize;
	private int size;

	public LruCache(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * The size of one entry, in the units of maxSize; one per entry unless overridden.
	 */
	protected int sizeOf(K key, V value) {
		return 1;
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized V put(K key, V value) {
		if (value == null) {
			return null;
		}
		size += sizeOf(key, value);
		V previous = map.put(key, value);
		if (previous != null) {
			size -= sizeOf(key, previous);
		}
		// Iteration runs from the least recently used entry.
		Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
		// An entry larger than maxSize empties the cache, itself included, since as the newest it
		// is removed last.
		while (size > maxSize && entries.hasNext()) {
			Map.Entry<K, V> eldest = entries.next();
			size -= sizeOf(eldest.getKey(), eldest.getValue());
			entries.remove();
		}
		return previous;
	}
}
