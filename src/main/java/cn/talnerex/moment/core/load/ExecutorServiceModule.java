/*
 * Hands the application's one ExecutorService to both the b and a setters of the loader builder,
 * so the two share one executor. The second hook registers nothing.
 */
package cn.talnerex.moment.core.load;

import android.content.Context;

import cn.talnerex.moment.MomentApplication;

import java.util.concurrent.ExecutorService;

public class ExecutorServiceModule implements com.bumptech.glide.e.a_2 {
    @Override public void a(Context context, com.bumptech.glide.j builder) {
        ExecutorService executor = MomentApplication.getComponent().getExecutor();
        builder.b(executor);
        builder.a(executor);
    }
    @Override public void a(Context context, com.bumptech.glide.h_2 registry) {
    }
}
