/*
 * Adapter built by startDelivery; when invoked, it passes the subscriber to flushPending, which
 * resets tempDao states when the manager is ready.
 */
package cn.talnerex.moment.core;

final class ReadStateListener implements f.d_2 {

	private final ImMessageManager manager;

	private ReadStateListener(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.d_2 of(ImMessageManager manager) {
		return new ReadStateListener(manager);
	}

	@Override
	public void a(Object request) {
		manager.flushPending((f.l) request);
	}
}
