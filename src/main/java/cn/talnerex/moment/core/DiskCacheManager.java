package cn.talnerex.moment.core;

import java.io.File;
import java.io.IOException;

/**
 * Manager for cache on disk.
 */
public class DiskCacheManager {

	private static DiskCacheManager instance;

	private final File directory;
	private final int maxSize;

	/**
	 * Locks used for preventing duplicated execution for the same key.
	 */
	private final KeyLocks keyLocks = new KeyLocks();

	private com.bumptech.glide.disklrucache.DiskLruCache diskCache;

	private DiskCacheManager(File directory, int maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
	}

	public synchronized static DiskCacheManager getInstance() {
		if (instance == null) {
			// Cache lives in the app cache dir, capped at 250 * 1024 * 1024 = 262,144,000 bytes.
			instance = new DiskCacheManager(AppDirs.getCacheDir(), 250 * 1024 * 1024);
		}
		return instance;
	}

	/**
	 * Opened lazily and synchronized so only one DiskLruCache is opened per manager. One value per
	 * entry, so every key uses file index 0.
	 */
	private synchronized com.bumptech.glide.disklrucache.DiskLruCache getDiskCache() throws IOException {
		if (diskCache == null) {
			diskCache = com.bumptech.glide.disklrucache.DiskLruCache.open(directory, 1, 1, maxSize);
		}
		return diskCache;
	}

	/**
	 * Get <code>File</code> by <code>key</code>. This method will return
	 * <code>null</code> if file does not exist or any {@link IOException} occurs.
	 *
	 * @param key The key of cache file.
	 * @return The <code>File</code> instance or <code>null</code>.
	 */
	public File getFile(String key) {
		try {
			com.bumptech.glide.disklrucache.DiskLruCache.Value value = getDiskCache().get(key);
			return value != null ? value.getFile(0) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Write a file for <code>key</code> with the provided <code>fileWriter</code>.
	 *
	 * @param key        The key of the target file.
	 * @param fileWriter The implementation of {@link com.bumptech.glide.load.engine.cache.DiskCache.Writer}.
	 */
	public void writeFile(String key, com.bumptech.glide.load.engine.cache.DiskCache.Writer fileWriter) {
		// Writes for the same key wait on each other; other keys proceed. The finally releases the
		// lock even if opening the cache throws.
		keyLocks.acquire(key);
		try {
			com.bumptech.glide.disklrucache.DiskLruCache cache = getDiskCache();
			com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = cache.edit(key);
			// edit returns null while another editor is open for this key, and this write is then
			// skipped.
			if (editor != null) {
				try {
					if (fileWriter.write(editor.getFile(0))) {
						editor.commit();
					}
				} finally {
					// Aborts when the writer returned false or threw, so no partial file stays
					// cached.
					editor.abortUnlessCommitted();
				}
			}
		} catch (IOException ignored) {
		} finally {
			keyLocks.release(key);
		}
	}
}
