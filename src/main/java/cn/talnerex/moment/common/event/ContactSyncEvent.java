package cn.talnerex.moment.common.event;

import cn.talnerex.moment.enums.event.UpdateStatus;

/**
 * Posted on the bus (empty tag) by ContactSyncManager while it syncs the address book: UPDATE
 * after each saved batch, COMPLETED once the whole run succeeded.
 */
public final class ContactSyncEvent {
    private final UpdateStatus status;

    public ContactSyncEvent(UpdateStatus status) {
        this.status = status;
    }

    public UpdateStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ContactSyncEvent{" + status + '}';
    }
}
