/*
 * Binds one conversation peer to a MessageManager: attach registers the session as both a batch
 * and a single-message listener, and send, fetchHistory, recall and markRead all go through that
 * manager's connection. Incoming messages are kept only when matchesPeer accepts them for the
 * current peerType and peerId. Kept lists go to the weakly held HistoryListener and single
 * messages to the weakly held MessageSendListener. MessageFilterFunc, MessageListCallback and
 * SingleMessageCallback call back into the static methods here. attach must run before any method
 * that reads service, and close clears it again.
 */
package cn.talnerex.moment.core.message;

import cn.talnerex.moment.util.SchedulerUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class ChatSession implements MessageListener, BatchMessageListener {
    /**
     * Shared ErrorCallback singleton, given as the error handler of both delivery chains built
     * below.
     */
    private final f.c.b_2<Throwable> errorCallback = ErrorCallback.instance();
    private long peerId;
    private PeerType peerType = PeerType.INVALID;
    /**
     * Held weakly, so the session never keeps a listener alive; callers must keep their own strong
     * reference or deliveries stop once the listener is collected.
     */
    private Reference<HistoryListener> messageListener;
    /**
     * Weak like messageListener; this one receives the single messages passed on by onMessage.
     */
    private Reference<MessageSendListener> singleListener;

    /**
     * Package-private: sessions are created inside this package, then set up with setPeerId,
     * setPeerType and attach.
     */
    ChatSession() {
    }

    static void onError(Throwable e) {
    }

    /**
     * 将ChatSession添加到MessageManager中，使其可以收到消息。
     *
     * @param service 服务Service
     */
    void attach(MessageManager service) {
        this.service = service;
        // Registers for both batch and single delivery; close removes exactly these two
        // registrations.
        service.addBatchListener(this);
        service.addReceiveListener(this);
    }

    /**
     * Unregisters both listeners and drops the manager; afterwards any method that reads service
     * throws NullPointerException until attach runs again, and so does a second close.
     */
    public void close() {
        service.removeBatchListener(this);
        service.removeReceiveListener(this);
        this.service = null;
    }

    void setPeerId(long peerId) {
        this.peerId = peerId;
    }

    void setPeerType(PeerType peerType) {
        this.peerType = peerType;
    }

    /**
     * 添加消息接收回调
     *
     * @param messageListener 消息回调接口
     */
    public void setHistoryListener(HistoryListener messageListener) {
        this.messageListener = new WeakReference<>(messageListener);
    }

    public void setMessageListener(MessageSendListener listener) {
        this.singleListener = new WeakReference<>(listener);
    }

    /**
     * Maps each PeerType to the MessageScope of the same name; null or INVALID gives
     * MessageScope.INVALID, which is also the fallback after the switch.
     */
    public MessageScope getScope() {
        if (peerType == null) {
            return MessageScope.INVALID;
        }
        switch (peerType) {
            case C2C:
                return MessageScope.C2C;
            case GROUP:
                return MessageScope.GROUP;
            case SYSTEM:
                return MessageScope.SYSTEM;
            case INVALID:
                return MessageScope.INVALID;
        }
        return MessageScope.INVALID;
    }

    /**
     * 发送消息
     *
     * @param message 需要发送的消息
     */
    public IMMessage send(IMMessage message) {
        // Returns null without touching the message when no valid peer is set.
        if (peerType == null || peerType == PeerType.INVALID) {
            return null;
        }
        if (peerType == PeerType.GROUP) {
            // A plain message sent to a group is copied into a new GroupMessage; the copy, not the
            // caller's object, is what gets sent and returned.
            if (!(message instanceof GroupMessage)) {
                GroupMessage gm = new GroupMessage(message);
                message = gm;
            }
            GroupMessage gm = (GroupMessage) message;
            // Group messages address the group through groupId and use receiverId 0; for example,
            // peerId 7 gives groupId 7 and receiverId 0.
            gm.setReceiverId(0);
            gm.setGroupId(peerId);
        } else {
            message.setReceiverId((int) peerId);
        }
        // These fields are set before the connection check, so the message is already changed even
        // when null is returned because the manager is disconnected.
        message.setType(getScope());
        message.setState(0);
        if (!service.isConnected()) {
            return null;
        }
        // The sequence id is taken only once connected, so no id is used up by a message that is
        // not sent.
        message.setSeqId(service.nextMessageId());
        return service.getConnection().send(message);
    }

    /**
     * 获取历史消息
     *
     * @param fromId 从fromId开始获取
     * @return 消息列表的Observable
     */
    public f.c_2<List<IMMessage>> fetchHistory(long fromId) {
        // Failures here are returned through f.c_2.b with an IllegalStateException instead of
        // being thrown to the caller.
        if (!service.isConnected()) {
            return f.c_2.b(new IllegalStateException("The IM manager is not ready!!!"));
        }
        // peerId stays 0 until setPeerId is called, so an unconfigured session fails here.
        if (peerId <= 0) {
            return f.c_2.b(new IllegalStateException("Invalid peer:" + peerId));
        }
        return service.getConnection().fetchHistory(peerId, fromId);
    }

    public f.c_2<List<IMMessage>> unsupported() {
        throw new UnsupportedOperationException("Not implement yet.");
    }

    /**
     * 撤回消息
     *
     * @param message 需要撤回的消息
     */
    public boolean recall(IMMessage message) {
        // Returns false only when disconnected; a message whose isRead is true is not passed to
        // the connection, yet true is still returned.
        if (!service.isConnected()) {
            return false;
        }
        if (!message.isRead()) {
            service.getConnection().recall(message);
        }
        return true;
    }

    /**
     * 标记为已读
     */
    public boolean markRead() {
        if (!service.isConnected()) {
            return false;
        }
        // Marks the conversation read by peer id rather than by a single message.
        service.getConnection().markRead(peerId);
        return true;
    }

    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        // Peer values and the listener reference are copied to locals, so the whole batch is
        // checked against one peer even if the setters run meanwhile.
        long currentPeerId = this.peerId;
        PeerType type = this.peerType;
        if (type == null || type == PeerType.INVALID) {
            return;
        }
        Reference<HistoryListener> listenerRef = this.messageListener;
        // No chain is built when no history listener is set or it has already been collected.
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        f.c.f_2<IMMessage, Boolean> peerFilterFunc = MessageFilterFunc.of(type, currentPeerId);
        f.c.b_2<Throwable> errorCallback = this.errorCallback;
        f.c.b_2<List<IMMessage>> cb = MessageListCallback.of(listenerRef);
        // The chain is built with the peer check from MessageFilterFunc and the scheduler from
        // SchedulerUtils.getAppScheduler. Its final handlers are MessageListCallback and
        // ErrorCallback.
        f.c_2.a(messages)
                .b(peerFilterFunc)
                .d()
                .b(SchedulerUtils.getAppScheduler())
                .a(f.a.b.a_2.a())
                .a(cb, errorCallback);
    }

    /**
     * Static bridge called by MessageFilterFunc; it boxes the result of matchesPeer.
     */
    static Boolean filterPeer(PeerType peerType, long currentPeerId, IMMessage message) {
        return matchesPeer(peerType, currentPeerId, message);
    }

    /**
     * Resolves the weak reference again at delivery time, because the listener may be collected
     * after onMessagesReceived checked it; a cleared reference drops the batch.
     */
    static void notifyHistory(Reference listenerRef, List messages) {
        HistoryListener listener = (HistoryListener) listenerRef.get();
        if (listener != null) {
            listener.onMessagesReceived(messages);
        }
    }

    @Override
    public void onMessage(IMMessage message) {
        long currentPeerId = this.peerId;
        PeerType type = this.peerType;
        if (type == null || type == PeerType.INVALID) {
            return;
        }
        Reference<MessageSendListener> listenerRef = this.singleListener;
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        // Single messages are checked against the peer here, before any chain is built.
        if (!matchesPeer(type, currentPeerId, message)) {
            return;
        }
        f.c.b_2<Throwable> errorCallback = this.errorCallback;
        // SingleMessageCallback delivers through notifyMessage, which again allows for a cleared
        // reference.
        f.c.b_2<IMMessage> cb = SingleMessageCallback.of(listenerRef);
        f.c_2.b(message)
                .a(f.a.b.a_2.a())
                .a(cb, errorCallback);
    }

    /**
     * Called by SingleMessageCallback; when the referent is null, the message is not delivered.
     */
    static void notifyMessage(Reference listenerRef, IMMessage message) {
        MessageSendListener listener = (MessageSendListener) listenerRef.get();
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    /**
     * SYSTEM and INVALID peers take the sender-id branch, though both callers return earlier for
     * INVALID.
     */
    static boolean matchesPeer(PeerType peerType, long currentPeerId, IMMessage message) {
        // Group peers match on group id and need a GroupMessage; other peers match on sender id.
        // Example: C2C peer 42 matches a message from sender 42, unless it is a GroupMessage.
        return (peerType == PeerType.GROUP && message instanceof GroupMessage && ((GroupMessage) message).getGroupId() == currentPeerId)
                || (peerType != PeerType.GROUP && !(message instanceof GroupMessage) && message.getSenderId() == currentPeerId);
    }

    /**
     * Set by attach and cleared by close; null before attach.
     */
    private MessageManager service;
}
