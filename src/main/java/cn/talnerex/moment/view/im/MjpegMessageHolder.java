/*
 * Holder for MJPEG messages that shows a thumbnail in the inherited imageView. A local element's
 * thumbnail is loaded as is, and a remote one through FileServiceApi.getPreviewUrl, center-cropped
 * with a cross-fade.
 */
package cn.talnerex.moment.view.im;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.message.MJpegImageElem;

public class MjpegMessageHolder extends MessageFrameViewHolder<MJpegImageElem> {

    protected MjpegMessageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public void bind(MJpegImageElem elem) {
        String previewUrl;
        if (elem.isLocal()) {
            previewUrl = elem.getThumbnail();
        } else {
            previewUrl = FileServiceApi.getPreviewUrl(elem.getThumbnail());
        }

        com.bumptech.glide.h_2.b(imageView.getContext())
                .load(previewUrl)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

}
