/*
 * View holder whose item view is a bare ImageView, avatarSize pixels on each side.
 * createAvatarView builds the view before the superclass constructor runs, and the avatar field is
 * then filled by casting a back to ImageView.
 */
package cn.talnerex.moment.activity.message;

import android.content.Context;
import android.support.v7.widget.ey;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talnerex.moment.util.ResourceUtils;

final class SendContactViewHolder extends ey {
    /**
     * Computed once when the class loads, so every holder shares this size.
     */
    private static final int avatarSize = (int) ResourceUtils.dpToPx(38.0F);

    ImageView avatar;

    public SendContactViewHolder(Context context) {
        super(createAvatarView(context));
        this.avatar = (ImageView) a;
    }

    static ImageView createAvatarView(Context context) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
        return view;
    }
}
