/*
 * Watches message events after the user opens chat from a post. When a message's receiver is the
 * post's author, it unregisters itself, so it acts at most once per registration, and then fetches
 * the post's like status for BlogRefreshSubscriber. Any other message is ignored and the listener
 * stays registered.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MessageCallback;
import cn.talnerex.moment.util.SchedulerUtils;

class NewMessageListener implements MessageCallback {
  final BlogDetailActivity activity;

  NewMessageListener(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessage2(IMMessage message) {
    if (message.getReceiverId() == activity.content.getAuthorId()) {
      SessionManager.getCore().getMessageManager().removeStatusListener(this);
      MomentManager.fetchLikeStatus(activity.content.getArticleId())
          .b(SchedulerUtils.getAppScheduler())
          .a(SchedulerUtils.getMainScheduler())
          .a(activity.bindUntilDestroy())
          .b(new BlogRefreshSubscriber(this));
    }
  }
}
