/*
 * Stateless singleton that routes every throwable from the ChatSession delivery chains to
 * ChatSession.onError.
 */
package cn.talnerex.moment.core.message;

final class ErrorCallback implements f.c.b_2<Throwable> {
    private static final ErrorCallback INSTANCE = new ErrorCallback();

    private ErrorCallback() {
    }

    public static f.c.b_2<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void a(Throwable throwable) {
        ChatSession.onError(throwable);
    }
}
