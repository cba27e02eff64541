/*
 * Stateless singleton implementing f_2. Its a method casts the argument to Pair and returns the
 * gallery Uri from BitmapUtils.insertIntoGallery, and saveToGallery passes it to c_2's d.
 */
package cn.talnerex.moment.image;

import cn.talnerex.moment.util.Pair;

import f.c.f_2;

final class GalleryInsertFunc implements f_2 {

    private static final GalleryInsertFunc instance = new GalleryInsertFunc();

    private GalleryInsertFunc() { }

    public static f_2 instance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return BitmapUtils.insertIntoGallery((Pair)o);
    }
}
