/*
 * create returns a new instance per call, each holding one FriendActivity; a casts its argument to
 * Throwable, so anything else that is not null throws ClassCastException.
 */
package cn.talnerex.moment.activity.friend;

/**
 * Error callback that forwards the Throwable to FriendActivity.onLoadError.
 */
final class FriendErrorConsumer implements f.c.b_2 {

	private final FriendActivity activity;

	private FriendErrorConsumer(FriendActivity activity) {
		this.activity = activity;
	}

	public static f.c.b_2 create(FriendActivity activity) {
		return new FriendErrorConsumer(activity);

	}

	@Override
	public void a(Object obj) {
		activity.onLoadError((Throwable)obj);
	}
}
