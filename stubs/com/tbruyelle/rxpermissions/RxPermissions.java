// Stand-in: RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line; not served) over the framework's permission
// calls. getInstance(Context) = a(Context); b(String[]) = request(String...): an f.c_2<Boolean> that emits, when
// subscribed, whether every permission is granted. What is granted already is read with Context.checkPermission;
// from an Activity the rest is asked for with the framework's requestPermissions (through a headless fragment that
// receives the answer); from any other context nothing can be asked, so the current state is emitted.
// The shortened twin com.tbruyelle.rxpermissions.b_2 is this class (its callers point here).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** getInstance(Context) */
    public static RxPermissions a(Context context) {
        return getInstance(context);
    }

    /** request(String...) */
    public f.c_2<Boolean> b(final String[] permissions) {
        return f.c_2.from(Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                request(permissions, subscriber);
            }
        }));
    }

    private void request(String[] permissions, Subscriber<? super Boolean> subscriber) {
        if (isGranted(context, permissions) || Build.VERSION.SDK_INT < 23 || !(context instanceof Activity)) {
            deliver(subscriber, isGranted(context, permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        fragment.subscriber = subscriber;
        FragmentManager fm = ((Activity) context).getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static void deliver(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    /** Asks for the permissions once it is added, hands the answer on and removes itself. */
    public static class RequestFragment extends Fragment {
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (subscriber == null) {
                // Re-created by the system after the request was made: nobody waits for the answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(getArguments().getStringArray("permissions"), 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subscriber != null) {
                deliver(subscriber, granted);
                subscriber = null;
            }
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
