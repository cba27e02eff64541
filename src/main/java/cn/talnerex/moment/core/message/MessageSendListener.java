/*
 * MessageListener marker that ChatSession holds weakly to receive single messages for its peer.
 */
package cn.talnerex.moment.core.message;

public interface MessageSendListener extends MessageListener {
}
