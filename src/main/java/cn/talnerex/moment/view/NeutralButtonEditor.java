/*
 * Edits an AlertDialog's neutral buttons in a batch. The constructor takes shallow copies of the
 * dialog's label and listener lists, the add and remove methods change both copies at the same
 * index, and apply installs them on the dialog, sets the list's visibility and calls the adapter's
 * f. apply reaches fields set up in onCreate, so the dialog must have been created first.
 */
package cn.talnerex.moment.view;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

public final class NeutralButtonEditor {
    final AlertDialog dialog;
    private final ArrayList<CharSequence> neutralTexts;
    private final ArrayList<DialogInterface.OnClickListener> neutralListeners;

    public NeutralButtonEditor(AlertDialog dialog) {
        this.dialog = dialog;
        neutralTexts = (ArrayList<CharSequence>) dialog.neutralTexts.clone();
        neutralListeners = (ArrayList<DialogInterface.OnClickListener>) dialog.neutralListeners.clone();
    }

    public NeutralButtonEditor removeNeutralButton(int index) {
        // An out-of-range index throws IndexOutOfBoundsException from the first remove, before
        // either list changes.
        neutralTexts.remove(index);
        neutralListeners.remove(index);
        return this;
    }

    public NeutralButtonEditor addNeutralButton(int labelRes, DialogInterface.OnClickListener listener) {
        return addNeutralButton(-1, labelRes, listener);
    }

    public NeutralButtonEditor addNeutralButton(int index, int labelRes, DialogInterface.OnClickListener listener) {
        return addNeutralButton(index, dialog.getContext().getText(labelRes), listener);
    }

    // A negative index appends at the end.
    public NeutralButtonEditor addNeutralButton(int index, CharSequence labelRes, DialogInterface.OnClickListener listener) {
        if (index <= -1) {
            neutralTexts.add(labelRes);
            neutralListeners.add(listener);
        } else {
            // An index above the current size throws; an index equal to the size appends.
            neutralTexts.add(index, labelRes);
            neutralListeners.add(index, listener);
        }
        return this;
    }

    /**
     * The button shown for the neutral item at index, or null while it is not laid out. The item
     * layout's root must be a CompoundButton for this cast.
     */
    public android.widget.CompoundButton getButton(int index) {
        return (android.widget.CompoundButton) dialog.mNeutralButtonsContainer.getLayoutManager().findViewByPosition(index);
    }

    public void apply(boolean suppressDismiss) {
        // With true, the next dismiss is skipped once; example: apply(true) inside a neutral
        // listener keeps the dialog open after that click.
        dialog.suppressDismiss = suppressDismiss;
        dialog.neutralTexts = neutralTexts;
        dialog.neutralListeners = neutralListeners;
        dialog.mNeutralButtonsContainer.setVisibility(neutralTexts.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.neutralAdapter.f();
    }
}
