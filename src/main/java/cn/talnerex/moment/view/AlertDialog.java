/*
 * Shows a themed dialog whose title, message, positive and negative buttons, list of neutral
 * buttons and custom content all come from a DialogBuilder. The constructor copies the builder's
 * values; onCreate inflates the layout, binds the views, shows each section whose value is set,
 * and hooks up a NeutralButtonAdapter that reads neutralTexts and neutralListeners from this
 * dialog. Button clicks call the matching listener and then dismiss. An editor from
 * editNeutralButtons can later swap the neutral lists and suppress one dismissal.
 */
package cn.talnerex.moment.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.as;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;

import java.util.ArrayList;

public class AlertDialog extends as {
    @BindView(R.id.title_bar)
    LinearLayout      mTitleBar;
    @BindView(R.id.title)
    TextView          mTitle;
    @BindView(R.id.message)
    TextView          mMessage;
    @BindView(R.id.content_container)
    FrameLayout       mContentContainer;
    @BindView(R.id.neutral_buttons_container)
    RecyclerView      mNeutralButtonsContainer;
    @BindView(R.id.positive_button)
    Button            mPositiveButton;
    @BindView(R.id.negative_button)
    TextView          mNegativeButton;

    private CharSequence  title;
    private CharSequence  message;
    private CharSequence  positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence  negativeText;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Package-private and index-aligned with neutralListeners, since the adapter reads both by
     * position and NeutralButtonEditor replaces both together.
     */
    ArrayList<CharSequence> neutralTexts;
    ArrayList<DialogInterface.OnClickListener> neutralListeners;
    /**
     * Assigned only in onCreate; NeutralButtonEditor.apply uses it, so apply needs the dialog to
     * have been created.
     */
    NeutralButtonAdapter neutralAdapter;
    private View          contentView;
    boolean suppressDismiss;

    AlertDialog(DialogBuilder builder) {
        super(builder.context, R.style.AppTheme_dialog);

        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        positiveListener = builder.positiveListener;
        negativeText = builder.negativeText;
        negativeListener = builder.negativeListener;
        neutralTexts = builder.neutralTexts;
        neutralListeners = builder.neutralListeners;
        contentView = builder.customView;
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.cancelListener);
        setOnDismissListener(builder.dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        ButterKnife.bind(this);

        // Each section is shown only when its value is non-null; otherwise it keeps whatever
        // visibility the layout gives it.
        if (title != null) {
            mTitle.setText(title);
            mTitleBar.setVisibility(View.VISIBLE);
        }
        if (message != null) {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(message);
        }
        if (positiveText != null) {
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(positiveText);
        }
        if (negativeText != null) {
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(negativeText);
        }

        neutralAdapter = new NeutralButtonAdapter(this);
        mNeutralButtonsContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        mNeutralButtonsContainer.setAdapter(neutralAdapter);
        mNeutralButtonsContainer.setItemAnimator(null);
        // a() returns the size of neutralTexts, so with no neutral buttons the list is hidden and
        // takes no space.
        mNeutralButtonsContainer.setVisibility(neutralAdapter.a() > 0 ? View.VISIBLE : View.GONE);
        neutralAdapter.f();

        if (contentView != null) {
            mContentContainer.setVisibility(View.VISIBLE);
            // addView rejects a view that already has a parent, so one custom view cannot sit in
            // two dialogs at once.
            mContentContainer.addView(contentView);
        }
    }

    @OnClick(R.id.positive_button)
    void onPositiveButtonClick() {
        // The listener is optional; the dialog dismisses either way, unless suppressDismiss was
        // raised.
        if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    @OnClick(R.id.negative_button)
    void onNegativeButtonClick() {
        if (negativeListener != null) {
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    // A single dismissal is skipped when suppressDismiss is set; the flag is cleared afterwards.
    @Override
    public void dismiss() {
        // Example: after editor.apply(true) inside a neutral listener, the dismiss that follows
        // that click is skipped and the flag resets, so the next dismiss closes the dialog.
        if (!suppressDismiss) {
            super.dismiss();
        }
        suppressDismiss = false;
    }

    /**
     * The editor works on copies of the neutral lists; nothing changes on screen until its apply
     * is called.
     */
    public NeutralButtonEditor editNeutralButtons() {
        return new NeutralButtonEditor(this);
    }
}
