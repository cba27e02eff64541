/*
 * One-shot pre-draw listener added by SpacingDecoration. It measures the space left below the
 * first three children and stores it as the decoration's top offset. Then it scrolls to the last
 * row and posts a runnable that sets a new DefaultItemAnimator.
 */
package cn.talnerex.moment.view.im;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.dz;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.talnerex.moment.util.ResourceUtils;

class BottomScrollPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final SpacingDecoration owner;
    final RecyclerView recyclerView;

    BottomScrollPreDraw(SpacingDecoration owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first so it runs once per registration. SpacingDecoration
        // adds a new one only while offset is still 0.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        Rect rect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);

        // The offset is the space from the list's visible top to the screen bottom, less the
        // parent's bottom padding. For example, 1920 - 300 - 24 = 1596, which then loses two outer
        // heights and the third child's height. At least three attached children are needed.
        owner.offset = ResourceUtils.getScreenHeight() - rect.top - ((View) recyclerView.getParent()).getPaddingBottom();

        owner.offset -= owner.getOuterHeight(recyclerView.getChildAt(0));
        owner.offset -= owner.getOuterHeight(recyclerView.getChildAt(1));
        owner.offset -= recyclerView.getChildAt(2).getHeight();

        dz adapter = (dz) recyclerView.getAdapter();
        adapter.c(0);
        recyclerView.scrollToPosition(adapter.a() - 1);
        recyclerView.post(ItemAnimatorRunnable.create(recyclerView));
        // Returning false cancels this drawing pass, so the next pass lays out with the new
        // offset.
        return false;
    }

    static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
