/*
 * Unchecked exception with no message; CursorHelper.toObservable uses it for cursors that are
 * already closed.
 */
package cn.talnerex.moment.util;

public class EmptyCursorException extends RuntimeException {

}
