/*
 * Test screen with a title bar wired to the back action of this activity, and a floating action
 * button that opens a dialog. The dialog has five neutral buttons labelled A to E and a cancel
 * button. The neutral buttons share one TestDialogDismissListener, and onDialogButtonClick marks
 * the clicked neutral button as checked.
 */
package cn.talnerex.moment.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.view.AlertDialog;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class TestActivity extends android.support.v7.app.AppCompatActivity {

    public static void start(Context context) {
        Intent i = new Intent(context, TestActivity.class);
        context.startActivity(i);
    }

    @BindView(R.id.title_bar) ActionableTitleBar mTitleBar;

    @BindView(R.id.fab) FloatingActionButton mFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because mTitleBar is null until binding fills it.
        mTitleBar.setActivityBackAction(this);
    }

    @OnClick(R.id.fab) void onClick() {
        // A single listener instance serves all five neutral buttons, which tell themselves apart
        // only through the which argument.
        DialogInterface.OnClickListener listener = TestDialogDismissListener.getInstance();
        new DialogBuilder(this)
                .setTitle("title")
                .addNeutralButton("A", listener)
                .addNeutralButton("B", listener)
                .addNeutralButton("C", listener)
                .addNeutralButton("D", listener)
                .addNeutralButton("E", listener)
                .setNegativeButton("cancel", null)
                .show();
    }

    /**
     * Casts the dialog to the app's AlertDialog, fetches the neutral button given by which and
     * sets it checked.
     */
    static void onDialogButtonClick(DialogInterface dialog, int which) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        alertDialog.editNeutralButtons().getButton(which).setChecked(true);
    }

}
