/*
 * One shared stateless instance hands any Throwable given to a to the static
 * MyQrCodeActivity.logError.
 */
package cn.talnerex.moment.activity.friend;

final class MyQrCodeErrorConsumer implements f.c.b_2 {
	
	private static final MyQrCodeErrorConsumer INSTANCE = new MyQrCodeErrorConsumer();
	
	private MyQrCodeErrorConsumer() { }
	
	public static f.c.b_2 get() {
		return INSTANCE;
	}

	@Override
	public void a(Object obj) {
		MyQrCodeActivity.logError((Throwable)obj);
	}
}
