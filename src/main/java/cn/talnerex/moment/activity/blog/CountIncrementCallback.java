/*
 * Receives whether the read report succeeded. On true it adds one to the post's read count and
 * redraws the counts, so a post read 7 times shows 8.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.util.EmptySubscriber;

class CountIncrementCallback extends EmptySubscriber<Boolean> {
  final BlogDetailActivity activity;

  final DynamicInfo content;

  CountIncrementCallback(BlogDetailActivity activity, DynamicInfo content) {
    this.activity = activity;
    this.content = content;
  }

  @Override
  public void onNext(Boolean ok) {
    if (ok) {
      content.setReadNum(content.getReadNum() + 1);
      activity.refreshCounts();
    }
  }
}
