/*
 * Reuses LockHolder objects: obtain takes one from the pool under its monitor or creates one when
 * the pool is empty, and recycle returns one, keeping at most 10 pooled.
 */
package cn.talnerex.moment.core;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A pool to cache {@link LockHolder}.
 */
class LockPool {

	private final Queue<LockHolder> lockHolderPool = new ArrayDeque<LockHolder>();

	LockHolder obtain() {
		LockHolder lockHolder;
		synchronized (lockHolderPool) {
			lockHolder = lockHolderPool.poll();
		}
		if (lockHolder == null) {
			lockHolder = new LockHolder();
		}
		return lockHolder;
	}

	void recycle(LockHolder lockHolder) {
		synchronized (lockHolderPool) {
			if (lockHolderPool.size() < 10) {
				lockHolderPool.offer(lockHolder);
			}
		}
	}
}
