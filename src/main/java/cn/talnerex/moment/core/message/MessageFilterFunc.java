/*
 * Peer check fixed at creation: it stores a PeerType and a peer id and answers each message
 * through ChatSession.filterPeer, so later changes to the session do not affect it.
 */
package cn.talnerex.moment.core.message;

final class MessageFilterFunc implements f.c.f_2<IMMessage, Boolean> {
    private final PeerType peerType;
    private final long peerId;

    private MessageFilterFunc(PeerType peerType, long peerId) {
        this.peerType = peerType;
        this.peerId = peerId;
    }

    public static f.c.f_2<IMMessage, Boolean> of(PeerType peerType, long peerId) {
        return new MessageFilterFunc(peerType, peerId);
    }

    @Override
    public Boolean a(IMMessage msg) {
        return ChatSession.filterPeer(peerType, peerId, msg);
    }
}
