/*
 * TextWatcher that forwards every onTextChanged call to MessageActivityBackup.onInputTextChanged;
 * the before and after callbacks do nothing.
 */
package cn.talnerex.moment.activity.message;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Finder;

class BackupInputTextWatcher implements TextWatcher {
    final MessageActivityBackup$$ViewBinder binder;
    final MessageActivityBackup backup;
    final Finder finder;

    BackupInputTextWatcher(MessageActivityBackup$$ViewBinder binder, MessageActivityBackup backup, Finder finder) {
        this.binder = binder;
        this.backup = backup;
        this.finder = finder;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Finder.castParam turns the CharSequence into an Editable. The listener and target method
        // names and parameter indexes passed with it are only used to describe a failed cast.
        this.backup.onInputTextChanged((Editable) this.finder.castParam(text, "onTextChanged", 0, "onInputTextChanged", 0));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
