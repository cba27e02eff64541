/*
 * Receives messages one at a time; ChatSession implements it to get single incoming messages.
 */
package cn.talnerex.moment.core.message;

public interface MessageListener {
    void onMessage(IMMessage message);
}
