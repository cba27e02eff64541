/*
 * Single-method callback that takes one IMMessage through onMessage2.
 */
package cn.talnerex.moment.core.message;

public interface MessageCallback {
    void onMessage2(IMMessage message);

}
