package cn.talnerex.moment.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One lock per key, so work for the same key runs one at a time while other keys proceed. Holders
 * are counted and handed back to a LockPool once no caller holds or waits on them.
 */
class KeyLocks {

	private final Map<String, LockHolder> locks = new HashMap<String, LockHolder>();
	private final LockPool lockPool = new LockPool();

	void acquire(String key) {
		LockHolder lockHolder;
		synchronized (this) {
			lockHolder = locks.get(key);
			if (lockHolder == null) {
				lockHolder = lockPool.obtain();
				locks.put(key, lockHolder);
			}
			lockHolder.holdCount++;
		}
		// Taken outside the map lock, so a wait here does not block other keys.
		lockHolder.lock.lock();
	}

	void release(String key) {
		LockHolder lockHolder;
		synchronized (this) {
			lockHolder = locks.get(key);
			if (lockHolder == null || lockHolder.holdCount < 1) {
				throw new IllegalStateException("Cannot release a lock that is not held, key: " + key);
			}
			lockHolder.holdCount--;
			if (lockHolder.holdCount == 0) {
				locks.remove(key);
				lockPool.recycle(lockHolder);
			}
		}
		lockHolder.lock.unlock();
	}
}
