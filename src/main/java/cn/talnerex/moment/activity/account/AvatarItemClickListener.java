/*
 * Click handler for one avatar cell. A click hands the cell's holder and the clicked view back to
 * CustomPrivacyAvatarAdapter, which removes that cell's item.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class AvatarItemClickListener implements View.OnClickListener {
  private final CustomPrivacyAvatarAdapter adapter;

  /**
   * The handler keeps the holder rather than an index, so the row position is read when the click
   * happens.
   */
  private final AvatarViewHolder holder;

  private AvatarItemClickListener(CustomPrivacyAvatarAdapter adapter, AvatarViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(CustomPrivacyAvatarAdapter adapter, AvatarViewHolder holder) {
    return new AvatarItemClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    adapter.removeItemAt(holder, view);
  }
}
