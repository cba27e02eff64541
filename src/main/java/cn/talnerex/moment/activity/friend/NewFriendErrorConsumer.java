/*
 * One shared stateless instance hands any Throwable given to a to the static
 * NewFriendActivity.logError.
 */
package cn.talnerex.moment.activity.friend;

final class NewFriendErrorConsumer implements f.c.b_2 {
	private static final NewFriendErrorConsumer INSTANCE = new NewFriendErrorConsumer();

	private NewFriendErrorConsumer() {
	}

	public static f.c.b_2 get() {
		return INSTANCE;
	}

	@Override
	public void a(Object obj) {
		NewFriendActivity.logError((Throwable)obj);
	}
}
