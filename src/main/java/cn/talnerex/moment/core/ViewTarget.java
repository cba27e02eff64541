/*
 * Binds text or user data into a view that is held only weakly, so pending loads do not keep the
 * view alive. Once the view is collected, each method here does nothing or returns false or null.
 * Subclasses decide how text and users are shown.
 */
package cn.talnerex.moment.core;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewTarget<T extends View> {
    private final Reference<T> viewRef;

    public ViewTarget(T textView) {
        this.viewRef = new WeakReference<>(textView);
    }

    public void setTag(Object userId) {
        View view = getView();
        if (view != null) view.setTag(userId);
    }

    /**
     * False when the view is gone, the id is null or the tag differs. Boxed Integer ids compare by
     * value.
     */
    public boolean isTagEqual(Object userId) {
        View view = getView();
        return view != null && userId != null &&
                userId.equals(view.getTag());
    }

    public T getView() {
        return viewRef.get();
    }

    void setText(CharSequence text) {
        T view = getView();
        if (view != null) {
            bindText(view, text);
        }
    }

    void setUser(UserInfo userInfo) {
        T view = getView();
        if (view != null) {
            bindUser(view, userInfo);
        }
    }


    public abstract void bindText(T view, CharSequence text);

    public abstract void bindUser(T view, UserInfo userInfo);
}
