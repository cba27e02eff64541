/*
 * Runnable posted with its PendingRequest as the token. When it runs, the request fails with
 * SocketTimeoutException, unless a reply or an earlier failure removed it first.
 */
package cn.talnerex.moment.core.net;

final class TimeoutTask implements Runnable {
    private final PendingRequest request;

    private TimeoutTask(PendingRequest request) {
        this.request = request;
    }

    public static Runnable create(PendingRequest request) {
        return new TimeoutTask(request);
    }

    @Override
    public void run() {
        request.onTimeout();
    }
}
