/*
 * Pages through the image editor's filters, one full-size ImageView per filter. Binding a page
 * shows its cached filtered bitmap on a hit. On a miss it shows the unfiltered base bitmap and
 * starts a load through MosaicLoadFunction and decodeMosaic, whose result reaches onImageLoaded
 * through ImageUpdateAction. onImageLoaded cross-fades the page from source to result, updates the
 * mosaic layer when the page is current, and caches the result under its filter. Recycling a page
 * clears its image and its stored subscription.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.drawable.CrossFadeDrawable;
import cn.talnerex.moment.video.filter.BitmapUtils;
import cn.talnerex.moment.view.adapter.RecyclingPagerAdapter;

final class ImageEditorPagerAdapter extends RecyclingPagerAdapter<ImageViewHolder> {

    final ImageEditorActivity activity;

    ImageEditorPagerAdapter(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // There is one page per entry in activity.filters, so filters must be set before the pager
        // asks for a count.
        return activity.filters.length;
    }

    @Override
    protected ImageViewHolder createPage(ViewGroup container) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    @Override
    protected void bindPage(ImageViewHolder holder, int position) {
        // The task captures the base bitmap, filter and position at bind time, so a later result
        // still names the page and filter it was made for.
        ImageLoadTask task = new ImageLoadTask();
        task.sourceBitmap = activity.bitmap;
        task.imageSource = activity.filters[position];
        task.position = position;
        Bitmap bitmap = activity.filterCache.get(task.imageSource);
        // On a hit the filtered image shows at once. On a miss the base bitmap stands in until the
        // filter result arrives.
        if (bitmap != null) {
            holder.imageView.setImageDrawable(ImageEditorActivity.toCenterCropDrawable(activity.getResources(), bitmap));
        } else {
            holder.imageView.setImageDrawable(ImageEditorActivity.toCenterCropDrawable(activity.getResources(), activity.bitmap));
            startLoad(holder, task);
        }
    }

    // applies the filter off the main thread, then shows the result on the main thread
    private void startLoad(ImageViewHolder holder, ImageLoadTask task) {
        // The subscription is kept on the holder so onPageRecycled can reach it. The chain starts
        // from this task, maps it with MosaicLoadFunction, ties it to the activity through
        // bindUntilDestroy, uses the app and main schedulers, and ends in ImageUpdateAction.
        holder.subscription = f.c_2.b(task)
                .d(MosaicLoadFunction.getInstance())
                .a(activity.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(ImageUpdateAction.create(this, holder, task));
    }

    /**
     * Runs the filter on the task's source bitmap and stores the output back in the same task,
     * which is returned so the chain carries one object along. Example: page 2's task leaves with
     * resultBitmap set to filters[2] applied to the base bitmap.
     */
    static ImageLoadTask decodeMosaic(ImageLoadTask task) {
        task.resultBitmap = BitmapUtils.applyFilter(task.sourceBitmap, task.imageSource);
        return task;
    }

    final void onImageLoaded(ImageViewHolder holder, ImageLoadTask task, ImageLoadTask updateTask) {
        // Only the page the pager currently shows feeds the mosaic layer, so results for
        // neighbouring pages do not replace it.
        if (updateTask.position == activity.mViewPager.getCurrentItem()) {
            activity.mMosaicLayer.setBitmap(updateTask.resultBitmap);
        }
        // The first drawable is the unfiltered source and the second is the filtered result, so
        // the fade runs from plain to filtered.
        Drawable[] drawables = new Drawable[]{
                new BitmapDrawable(activity.getResources(), updateTask.sourceBitmap),
                new BitmapDrawable(activity.getResources(), updateTask.resultBitmap)
        };
        CrossFadeDrawable imageDrawable = new CrossFadeDrawable(drawables);
        imageDrawable.startTransition(200, true);
        holder.imageView.setImageDrawable(ImageEditorActivity.toCenterCropDrawable(imageDrawable));
        // The cache key comes from the bind-time task and the bitmap from the delivered one; the
        // next bind of this filter then takes the cache-hit path.
        activity.filterCache.put(task.imageSource, updateTask.resultBitmap);
    }

    @Override
    protected void onPageRecycled(ImageViewHolder holder, int position) {
        holder.imageView.setImageDrawable(null);
        // Nulling the reference means a reused holder starts without a subscription, and a second
        // recycle skips the call.
        if (holder.subscription != null) {
            holder.subscription.b();
            holder.subscription = null;
        }
    }
}
