/*
 * Shared stateless instance implementing Glide's n interface. Its a(View) callback only forwards
 * the view to Avatar.clear.
 */
package cn.talnerex.moment.core;

import android.view.View;

import com.bumptech.glide.g.a.n;

final class AvatarClearTarget implements n {

    private static final AvatarClearTarget INSTANCE = new AvatarClearTarget();

    private AvatarClearTarget() {
    }

    public static n getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(View view) {
        Avatar.clear(view);
    }

}
