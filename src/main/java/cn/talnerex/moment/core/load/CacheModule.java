/*
 * Configures the image loader at startup with the options and engine held by the application's
 * core component. The second hook registers nothing.
 */
package cn.talnerex.moment.core.load;

import android.content.Context;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.component.CoreComponent;

public class CacheModule implements com.bumptech.glide.e.a_2 {
    @Override public void a(Context context, com.bumptech.glide.j builder) {
        CoreComponent component = MomentApplication.getComponent();
        builder.a(component.getGlideOptions());
        builder.a(component.getGlideEngine());
    }
    @Override public void a(Context context, com.bumptech.glide.h_2 registry) {
    }
}
