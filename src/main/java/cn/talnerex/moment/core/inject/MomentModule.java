/*
 * Creates the per-user session objects: preferences, the message service, the message manager, the
 * contact sync manager and the user cache. The module keeps the application context and the user
 * id given at construction, and each provide method builds a new object on every call.
 */
package cn.talnerex.moment.core.inject;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import cn.talnerex.moment.FileNames;
import cn.talnerex.moment.core.ContactSyncManager;
import cn.talnerex.moment.core.ImMessageManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.message.MessageService;

public class MomentModule {
    private final Context context;
    private final int userId;

    public MomentModule(Context context, int userId) {
        // Keeps only the application context, not the context passed in; the context passed in
        // must not be null.
        this.context = context.getApplicationContext();
        this.userId = userId;
    }

    SharedPreferences providePreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The file name comes from FileNames.getPrefsName for this
        // user id.
        return context.getSharedPreferences(FileNames.getPrefsName(userId), 0);
    }

    MessageManager provideSession(MessageService messageService, SharedPreferences preferences) {

        // The MessageManager is created before it is registered as a listener, because setListener
        // needs the finished object.
        MessageManager messageManager = new MessageManager(messageService, preferences);

        ((ImMessageManager) messageService).setListener(messageManager);

        return messageManager;
    }

    MessageService provideMessageManager(IMMessageRawDao imMessageRawDao, MessageTempDao messageTempDao) {
        return new ImMessageManager(userId, imMessageRawDao, messageTempDao);
    }

    ContactSyncManager provideContactManager(ContactDao contactDao, SharedPreferences preferences) {
        return new ContactSyncManager(context, userId, contactDao, preferences);
    }

    LruCache<Integer,UserInfo> provideCache() {
        // LruCache counts each entry as size 1 unless sizeOf is overridden, so this cache holds at
        // most 100 users before it evicts the least recently used one.
        return new LruCache<>(100);
    }
}
