/*
 * Coordinates messaging on top of one MessageService. It hands out increasing message IDs
 * persisted in SharedPreferences, and it keeps batch, receive and status listener sets that it
 * dispatches to. Acks, connect and new chat sessions all depend on the service being ready. Every
 * method except nextMessageId synchronizes on the manager, so dispatch, listener changes and
 * session creation run one at a time.
 */
package cn.talnerex.moment.core.message;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class MessageManager {

    private final MessageService connection;
    private final SharedPreferences prefs;
    /**
     * Returned by newTask whenever no real session is made; it is one shared instance that this
     * manager never attaches.
     */
    private final ChatSession emptySession = new ChatSession();
    private final HashSet<BatchMessageListener> batchListeners = new HashSet<>();
    private final HashSet<MessageCallback> statusListeners = new HashSet<>();
    private final HashSet<MessageListener> receiveListeners = new HashSet<>();
    /**
     * Seeded from the message_id preference, or 0 when none is stored, so IDs continue across
     * restarts.
     */
    private final AtomicLong messageId;

    public MessageManager(MessageService service, SharedPreferences prefs) {
        this.connection = service;
        this.prefs = prefs;
        this.messageId = new AtomicLong(prefs.getLong("message_id", 0));
    }

    /**
     * Not synchronized; the atomic increment keeps IDs unique, and apply writes the new value
     * asynchronously. Starting from a stored 41, the call returns 42 and stores 42; with nothing
     * stored, the first ID is 1.
     */
    public long nextMessageId() {
        long id = messageId.incrementAndGet();
        prefs.edit().putLong("message_id", messageId.get()).apply();
        return id;
    }

    synchronized MessageService getConnection() {
        return connection;
    }

    /**
     * The listener sets are HashSets, so adding the same listener twice registers it once and call
     * order is not defined.
     */
    public synchronized void addBatchListener(BatchMessageListener l) {
        batchListeners.add(l);
    }

    public synchronized void removeBatchListener(BatchMessageListener l) {
        batchListeners.remove(l);
    }

    public synchronized void dispatchBatch(List<IMMessage> list) {
        // Iterates a copy because a listener that adds or removes listeners during its callback
        // re-enters this lock on the same thread and would otherwise change the set mid-loop.
        // Callbacks run while the manager's lock is held.
        HashSet<BatchMessageListener> listeners = (HashSet<BatchMessageListener>) batchListeners.clone();
        for (BatchMessageListener l : listeners) {
            l.onMessagesReceived(list);
        }
    }

    public synchronized void addReceiveListener(MessageListener l) {
        receiveListeners.add(l);
    }

    public synchronized void removeReceiveListener(MessageListener l) {
        receiveListeners.remove(l);
    }

    public synchronized void dispatchReceive(IMMessage message) {
        HashSet<MessageListener> listeners = (HashSet<MessageListener>) receiveListeners.clone();
        for (MessageListener l : listeners) {
            l.onMessage(message);
        }
    }

    public synchronized void addStatusListener(MessageCallback l) {
        statusListeners.add(l);
    }

    public synchronized void removeStatusListener(MessageCallback l) {
        statusListeners.remove(l);
    }

    public synchronized void dispatchStatus(IMMessage message) {
        HashSet<MessageCallback> listeners = (HashSet<MessageCallback>) statusListeners.clone();
        for (MessageCallback l : listeners) {
            l.onMessage2(message);
        }
    }

    public synchronized void clearListeners() {
        batchListeners.clear();
        receiveListeners.clear();
        statusListeners.clear();
    }

    /**
     * When not connected, the ack is dropped, not queued.
     */
    public synchronized void ackMessage(long messageId) {
        if (isConnected()) {
            connection.delete(messageId);
        }
    }

    public synchronized boolean isConnected() {
        return connection != null && connection.isReady();
    }

    /**
     * Forwards to the service only while isConnected() is already true; otherwise nothing happens.
     */
    public synchronized void connect() {
        if (isConnected()) {
            connection.connect();
        }
    }

    /**
     * Returns a new attached session only when connected and peerType is not INVALID. Otherwise it
     * returns the shared emptySession, which has no peer set, so every such caller gets the same
     * object.
     */
    public synchronized ChatSession newTask(PeerType peerType, long peerId) {
        ChatSession session;
        if (isConnected() && peerType != PeerType.INVALID) {
            session = new ChatSession();
            session.setPeerType(peerType);
            session.setPeerId(peerId);
            session.attach(this);
        } else {
            session = emptySession;
        }
        return session;
    }

}
