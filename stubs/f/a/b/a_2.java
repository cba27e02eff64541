// Stand-in: the shortened name f.a.b.a_2 for rx.android.schedulers.AndroidSchedulers (io.reactivex:rxandroid 1.2.1); each member hands on to it.
package f.a.b;

import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread() */
    public static f.i_2 a() {
        return new f.i_2(AndroidSchedulers.mainThread());
    }
}
