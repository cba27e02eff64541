/*
 * Stateless singleton whose a(Object) casts its argument, passes it to SocketManager.closeQuietly
 * and returns that same handle.
 */
package cn.talnerex.moment.core.net;

final class CloseSocketFunc implements f.c.f_2 {

    private static final CloseSocketFunc INSTANCE = new CloseSocketFunc();

    private CloseSocketFunc() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object handle) {
        return SocketManager.closeQuietly((e.b.a_2) handle);
    }
}
