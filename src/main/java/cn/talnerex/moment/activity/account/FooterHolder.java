/*
 * Bare holder that wraps a view; SpaceAdapter creates it for the common_footer layout.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.ey;
import android.view.View;

class FooterHolder extends ey {
    FooterHolder(View view) {
        super(view);
    }
}
