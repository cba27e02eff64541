/*
 * Base activity that gives subclasses an event-bus registration guarded by a flag, plus two
 * reusable dialogs: a network-failure alert and a progress dialog. Showing either dialog dismisses
 * the other. Each dialog is built on its first show and kept for reuse. onDestroy unregisters,
 * dismisses both dialogs and drops their references, so a later show would build new ones.
 */
package cn.talnerex.moment.activity;

import android.app.Dialog;
import android.os.Bundle;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.component.CoreComponent;
import cn.talnerex.moment.view.BaseDialog;
import cn.talnerex.moment.view.DialogBuilder;

public abstract class BaseActivity extends LifecycleAppCompatActivity {


    /**
     * Tracks whether this activity is registered with the cache manager, so repeated register or
     * unregister calls reach the manager at most once each.
     */
    private boolean registered;
    private Dialog progressDialog;
    private Dialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public CoreComponent getAppComponent() {
        return MomentApplication.getComponent();
    }

    /**
     * Registration goes through the cache manager of the app-wide component; a second call while
     * registered does nothing.
     */
    protected void registerEventBus() {
        if (!registered) {
            registered = true;
            getAppComponent().getCacheManager().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (registered) {
            registered = false;
            getAppComponent().getCacheManager().unregister(this);
        }
    }

    /**
     * The progress dialog is dismissed first, so only one of the two dialogs is up. The same
     * dialog is returned whether or not it was shown; it is not shown again while already showing,
     * or while the activity is finishing.
     */
    public Dialog showAlertDialog() {
        dismissProgressDialog();
        if (alertDialog == null) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(R.string.title_failed_to_connect_network);
            builder.setMessage(R.string.text_failed_to_connect_network);
            builder.setPositiveButton(R.string.ok, null);
            alertDialog = builder.create();
        }
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
            return alertDialog;
        }
        return alertDialog;
    }

    protected void dismissAlertDialog() {
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Mirrors showAlertDialog: it dismisses the alert, builds a BaseDialog once, and shows it only
     * when it is not showing and the activity is not finishing.
     */
    public Dialog showProgressDialog() {
        dismissAlertDialog();
        if (null == progressDialog) {
            progressDialog = new BaseDialog(BaseActivity.this);
        }

        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
            return progressDialog;
        }

        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both dialogs hold this activity as their context, so the fields are cleared after
        // dismissal and no dialog keeps the destroyed activity reachable.
        unregisterEventBus();
        dismissProgressDialog();
        dismissAlertDialog();
        progressDialog = null;
        alertDialog = null;
    }

}
