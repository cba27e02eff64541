package cn.talnerex.moment.core;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds a lock together with a count of its users.
 */
class LockHolder {

	final Lock lock = new ReentrantLock();

	/**
	 * Reference count for this holder.
	 */
	int holdCount;

}
