/*
 * Refreshes the listener's activity counts each time the subscribed stream emits true. False
 * values are ignored, and other stream events keep the inherited handling.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.util.EmptySubscriber;

class BlogRefreshSubscriber extends EmptySubscriber<Boolean> {
    final NewMessageListener view;

    BlogRefreshSubscriber(NewMessageListener view) {
        super();
        this.view = view;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            view.activity.refreshCounts();
        }
    }
}
