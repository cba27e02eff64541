/*
 * Holder for image bubbles. It resolves a URL or local path for the element and loads it into the
 * inherited imageView, center-cropped with a cross-fade.
 */
package cn.talnerex.moment.view.im;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.util.StringUtils;

import java.io.File;

public class ImageMessageHolder extends MessageFrameViewHolder<ImageElem> {

    protected ImageMessageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

    @Override
    public void bind(ImageElem elem) {
        String fileUrl = resolveImagePath(elem);

        com.bumptech.glide.h_2.b(imageView.getContext())
                .load(fileUrl)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * A non-empty file id means the image is fetched by the URL from FileServiceApi.getAvatarUrl.
     * Otherwise the local file path is used, or an empty string when the element has no file.
     */
    public static String resolveImagePath(ImageElem elem) {
        String fileUrl;

        if (!StringUtils.isEmpty(elem.getFileId())) {
            fileUrl = FileServiceApi.getAvatarUrl(elem);
        } else {
            File file = elem.getFile();
            fileUrl = (file == null ? "" : file.getPath());
        }

        return fileUrl;
    }


}
