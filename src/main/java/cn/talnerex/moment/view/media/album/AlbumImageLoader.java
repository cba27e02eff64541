/*
 * Static helpers for the album: loading an ImageItem's uri into an ImageView with Glide, falling
 * back to the default photo for a null item, and checking whether a file path exists.
 */
package cn.talnerex.moment.view.media.album;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.media.album.data.ImageItem;

public class AlbumImageLoader{

    public static void displayImage(Context context, ImageItem item, ImageView imageView) {
        displayImageWithPlaceholder(context, item, imageView, R.drawable.default_photo);
    }

    public static void displayImageWithPlaceholder(Context context, ImageItem item, ImageView imageView, int placeId) {
        // A null item gets the default photo resource directly and skips Glide.
        if (item == null) {
            imageView.setImageResource(R.drawable.default_photo);
            return ;
        }
        String uri = item.getUri().toString();
        // Glide loads asynchronously and ties the request to the lifecycle of the given context.
        Glide.with(context).load(uri).into(imageView);

    }

    public static boolean fileExists(String path) {
        // Creating a File does not touch the disk; exists() returns false for a missing file or
        // one whose existence cannot be checked.
        File f = new File(path);
        return f.exists();
    }
}
