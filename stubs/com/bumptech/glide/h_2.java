// Stand-in: the shortened name com.bumptech.glide.h_2 for com.bumptech.glide.Glide (glide 3.7.0); the static members hand on to Glide, an instance wraps one Glide.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class h_2 {
    public final Glide glide;

    public h_2(Glide glide) {
        this.glide = glide;
    }

    public static RequestManager a(android.support.v4.app.FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager a(android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager b(Context context) {
        return Glide.with(context);
    }

    public static void a(View view) {
        Glide.clear(view);
    }
}
