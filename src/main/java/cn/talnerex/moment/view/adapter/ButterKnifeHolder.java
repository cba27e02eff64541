/*
 * Runs ButterKnife binding of this object's annotated fields against the given view when it is
 * constructed.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

class ButterKnifeHolder {

    public ButterKnifeHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
