/*
 * Implements f.d_2 for one keyword captured at construction. Its method a searches conversations
 * in the session's message DAO on whatever thread calls it, and hands the hits to the f.l argument
 * as a List<Object>, which is empty when the DAO returns null.
 */
package cn.talnerex.moment.activity.account;

import java.util.ArrayList;
import java.util.List;

import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.model.MessageItem;

class LocalContactsObservable implements f.d_2<List<Object>> {

    final GlobalSearchActivity activity;
    final String keyword;

    LocalContactsObservable(GlobalSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void a(f.l<? super List<Object>> subscriber) {
        if (!subscriber.c()) {
            subscriber.d();
            List<MessageItem> data = SessionManager.getCore().getDataStore().getMessageDao().searchConversations(keyword);
            // The hits are copied one by one because a List<MessageItem> is not a List<Object> in
            // Java generics, and the declared f.d_2 type needs the latter.
            List<Object> result = new ArrayList<>();
            if (data != null) {
                for (MessageItem messageItem : data) {
                    result.add(messageItem);
                }
            }
            subscriber.a(result);
            subscriber.a_();
        }
    }

}
