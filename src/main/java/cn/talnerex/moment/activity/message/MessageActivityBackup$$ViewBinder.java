/*
 * Binds a MessageActivityBackup's five views to its fields by resource id. It also attaches
 * listener objects to the input box and the send button. Each lookup goes through
 * findRequiredView, so the layout must contain every id, and the description string is what the
 * finder reports when one is missing. The two views that get listeners are recorded on the
 * unbinder, which is returned to the caller.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.AutoParallaxImageView;

public class MessageActivityBackup$$ViewBinder<T extends MessageActivityBackup> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        // The unbinder is created before any lookup so that each listener-bearing view can be
        // stored on it as soon as it is bound.
        MessageActivityBackupUnbinder<T> createUnbinder = createUnbinder(target);
        target.mBackground = (AutoParallaxImageView) finder.castView((View) finder.findRequiredView(obj, R.id.base_blur_bg, "field 'mBackground'"), R.id.base_blur_bg, "field 'mBackground'");
        target.mTitleBar = (ActionableTitleBar) finder.castView((View) finder.findRequiredView(obj, R.id.base_title_bar, "field 'mTitleBar'"), R.id.base_title_bar, "field 'mTitleBar'");
        target.mMessageInputBar = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.bottom_message_container, "field 'mMessageInputBar'"), R.id.bottom_message_container, "field 'mMessageInputBar'");
        // The view is looked up once and used for both the field cast and the text listener,
        // because the description covers both the field and the method for this id.
        View view = (View) finder.findRequiredView(obj, R.id.base_message_edit_text, "field 'mMessageInputBox' and method 'onInputTextChanged'");
        target.mMessageInputBox = (EditText) finder.castView(view, R.id.base_message_edit_text, "field 'mMessageInputBox'");
        createUnbinder.inputView = view;
        ((TextView) view).addTextChangedListener(new BackupInputTextWatcher(this, target, finder));
        View view2 = (View) finder.findRequiredView(obj, R.id.base_btn_send, "field 'mBtnSend' and method 'sendMessage'");
        target.mBtnSend = (ImageView) finder.castView(view2, R.id.base_btn_send, "field 'mBtnSend'");
        createUnbinder.sendButton = view2;
        // The click listener gets this binder and the target; in the activity, sendMessage carries
        // @OnClick for the same id.
        view2.setOnClickListener(new BackupSendClickListener(this, target));
        return createUnbinder;
    }

    /**
     * Protected, so a subclass can override it to return its own unbinder for the target.
     */
    protected MessageActivityBackupUnbinder<T> createUnbinder(T target) {
        return new MessageActivityBackupUnbinder<>(target);
    }
}
