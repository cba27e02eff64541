// Stand-in: the shortened name com.bumptech.glide.g.a.n for com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator (glide 3.7.0); Glide's call reaches a(View).
package com.bumptech.glide.g.a;

import android.view.View;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

public interface n extends ViewPropertyAnimation.Animator {
    void a(View view);

    @Override
    default void animate(View view) {
        a(view);
    }
}
