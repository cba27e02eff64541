/*
 * Pager item holder around one AutoParallaxImageView. create builds the view in code, sized to
 * match the parent in both directions and scaled with FIT_XY. The view goes to the PagerItemHolder
 * constructor and is also kept in imageView for binding.
 */
package cn.talnerex.moment.view.im;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talnerex.moment.view.adapter.PagerItemHolder;
import cn.talnerex.moment.widget.AutoParallaxImageView;

class ParallaxImageViewHolder extends PagerItemHolder {
    AutoParallaxImageView imageView;

    protected ParallaxImageViewHolder(AutoParallaxImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    static ParallaxImageViewHolder create(ViewGroup parent) {
        AutoParallaxImageView imageView = new AutoParallaxImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new ParallaxImageViewHolder(imageView);
    }
}
