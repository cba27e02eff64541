/*
 * A stateless singleton whose a(...) calls PushTagHelper.waitForPushReady. That call blocks the
 * calling thread for up to about three seconds and returns null.
 */
package cn.talnerex.moment.util;

final class RetryFunction implements f.c.f_2 {
    
    private static final RetryFunction INSTANCE = new RetryFunction();

    private RetryFunction() {
    }
    
    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object a(Object ignored) {
        return PushTagHelper.waitForPushReady(ignored);
    }
}
