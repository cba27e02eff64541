/*
 * Reports whether more items remain after a load request.
 */
package cn.talnerex.moment.view.im;

public interface ToggleCallback {
    void onResult(boolean hasMore);
}
