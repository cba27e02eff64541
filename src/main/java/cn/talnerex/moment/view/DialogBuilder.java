/*
 * Collects the settings for an AlertDialog through chained setters and hands itself to the
 * AlertDialog constructor, which copies the fields. Setters that take an int resolve a string
 * resource through the context right away. Neutral buttons are kept as two parallel lists, one
 * label and one listener per add call, so their indexes stay aligned.
 */
package cn.talnerex.moment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

public class DialogBuilder {
    CharSequence           title;
    CharSequence           message;
    CharSequence           positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence           negativeText;
    DialogInterface.OnClickListener negativeListener;
    /**
     * These lists reach the dialog as the same objects, so adding neutral buttons to this builder
     * after create also changes that dialog's lists.
     */
    final ArrayList<CharSequence> neutralTexts = new ArrayList<>();
    final ArrayList<DialogInterface.OnClickListener> neutralListeners = new ArrayList<>();
    Context                context;
    View                   customView;
    /**
     * False unless setCancelable(true) is called.
     */
    boolean                cancelable;
    DialogInterface.OnCancelListener    cancelListener;
    DialogInterface.OnDismissListener   dismissListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(int textRes) {
        // getText keeps any styling in the resource, unlike getString.
        title = context.getText(textRes);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(int textRes) {
        message = context.getText(textRes);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        positiveText = context.getText(textRes);
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        negativeText = context.getText(textRes);
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder addNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
        neutralTexts.add(context.getText(textRes));
        // A null listener is allowed; clicking that button then only dismisses.
        neutralListeners.add(listener);
        return this;
    }

    public DialogBuilder addNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralTexts.add(text);
        neutralListeners.add(listener);
        return this;
    }

    public DialogBuilder setView(View contentView) {
        this.customView = contentView;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    /**
     * Each call builds a new dialog; it stays hidden until show is called on it.
     */
    public AlertDialog create() {
        return new AlertDialog(this);
    }

    /**
     * Creates and shows in one step, returning the dialog so the caller can dismiss or edit it
     * later.
     */
    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
