/*
 * RecyclerView holder whose whole item view is a bare ImageView, exposed as avatarView. The static
 * createAvatarView builds that view before the super call, since the holder must wrap a view that
 * already exists.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talnerex.moment.util.ResourceUtils;

final class AvatarViewHolder extends RecyclerView.ViewHolder {

    /**
     * Width and height in pixels for every square avatar, converted once from 38 dp when the class
     * loads.
     */
    private final static int iconSize = (int) ResourceUtils.dpToPx(38.0F);

    ImageView avatarView;

    public AvatarViewHolder(Context context) {
        super(createAvatarView(context));
        avatarView = (ImageView) itemView;
    }

    static ImageView createAvatarView(Context context) {
        ImageView avatarView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(iconSize, iconSize);
        avatarView.setLayoutParams(params);
        return avatarView;
    }
}
