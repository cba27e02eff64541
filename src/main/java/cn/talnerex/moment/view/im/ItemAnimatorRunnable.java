/*
 * Runnable posted by BottomScrollPreDraw. When it runs later on the list's thread, it installs a
 * new DefaultItemAnimator through BottomScrollPreDraw.disableItemAnimator.
 */
package cn.talnerex.moment.view.im;

import android.support.v7.widget.RecyclerView;

final class ItemAnimatorRunnable implements Runnable {
    private final RecyclerView recyclerView;

    private ItemAnimatorRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static Runnable create(RecyclerView recyclerView) {
        return new ItemAnimatorRunnable(recyclerView);
    }

    @Override public void run() {
        BottomScrollPreDraw.disableItemAnimator(recyclerView);
    }
}
