/*
 * Pager adapter that serves fragments straight from MainActivity.pages. It reads the array on each
 * call, so the count and the items follow whatever array the activity holds.
 */
package cn.talnerex.moment.activity;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * activity 的 fragment 由主体 activity 保存起来
 * {@link MainActivity#pages}
 */
class MainPagerAdapter extends android.support.c.a.i {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        // position must lie in 0..pages.length-1; a larger value throws
        // ArrayIndexOutOfBoundsException.
        return activity.pages[position];
    }

    @Override
    public int getCount() {
        return activity.pages.length;
    }
}
