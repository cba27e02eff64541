/*
 * Unchecked exception for operations that need a running login session.
 */
package cn.talnerex.moment.core;

public class NotRunningException extends RuntimeException {
    public NotRunningException() {
    }

    public NotRunningException(String detailMessage) {
        super(detailMessage);
    }
}
