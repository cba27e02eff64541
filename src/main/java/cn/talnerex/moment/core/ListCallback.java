/*
 * Subscriber that hands a loaded post list to MomentManager.notifyLoaded. On error it calls the
 * inherited method and then passes null, so a loaded call still reaches MomentManager.
 */
package cn.talnerex.moment.core;

import java.util.List;

import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.EmptySubscriber;

class ListCallback extends EmptySubscriber<List<PostInfo>> {

    final MomentManager momentManager;

    ListCallback(MomentManager momentManager) {
        this.momentManager = momentManager;
    }

    @Override
    public void a(List<PostInfo> posts) {
        momentManager.notifyLoaded(posts);
    }

    @Override
    public void a(Throwable e) {
        super.a(e);
        momentManager.notifyLoaded(null);
    }
}
