/*
 * Receives the refetched post, makes it the activity's content, and redraws the counts and text.
 * Later delete, report and chat actions use this new object.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.util.EmptySubscriber;

class RefreshBlogCallback extends EmptySubscriber<DynamicInfo> {
  final BlogDetailActivity activity;

  RefreshBlogCallback(BlogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(DynamicInfo dynamicInfo) {
    activity.content = dynamicInfo;
    activity.refreshCounts();
  }
}
