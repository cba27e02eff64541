/*
 * Click listener that hands each click, with its view, to the header holder's avatar handler;
 * create is the only way in, since the constructor is private.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
    private final SpaceActivity$HeaderHolder holder;

    private HeaderClickListener(SpaceActivity$HeaderHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(SpaceActivity$HeaderHolder holder) {
        return new HeaderClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        this.holder.onAvatarClick(view);
    }
}
