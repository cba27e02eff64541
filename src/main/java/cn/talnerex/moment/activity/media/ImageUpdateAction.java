/*
 * Holds an adapter, a holder and the bind-time task. Its a(Object) casts the incoming object to
 * ImageLoadTask and hands all of these to onImageLoaded, so the adapter gets both the original and
 * the delivered task.
 */
package cn.talnerex.moment.activity.media;

final class ImageUpdateAction implements f.c.b_2 {

    private final ImageEditorPagerAdapter adapter;
    private final ImageViewHolder holder;
    private final ImageLoadTask task;

    private ImageUpdateAction(ImageEditorPagerAdapter adapter, ImageViewHolder holder, ImageLoadTask task) {
        this.adapter = adapter;
        this.holder = holder;
        this.task = task;
    }

    public static f.c.b_2 create(ImageEditorPagerAdapter adapter, ImageViewHolder holder, ImageLoadTask task) {
        return new ImageUpdateAction(adapter, holder, task);
    }

    @Override
    public void a(Object o) {
        adapter.onImageLoaded(holder, task, (ImageLoadTask) o);
    }
}
