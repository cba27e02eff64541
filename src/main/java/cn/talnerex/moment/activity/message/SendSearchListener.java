/*
 * TextSubmitListener that applies each text change as the filter of activity.adapter. onSubmit
 * does nothing and returns false.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.widget.TextSubmitListener;

class SendSearchListener implements TextSubmitListener {
    final SendActivity activity;

    SendSearchListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSubmit(String text) {
        return false;
    }

    @Override
    public void onTextChange(String text) {
        activity.adapter.setFilter(text);
    }
}
