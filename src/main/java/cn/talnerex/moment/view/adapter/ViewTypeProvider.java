/*
 * Chooses a view type for each item, and maps each such type back to the layout resource to
 * inflate.
 */
package cn.talnerex.moment.view.adapter;

public interface ViewTypeProvider<T> {

    int getItemType(int position, T item);

    int getLayoutRes(int type);

}
