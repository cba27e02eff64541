/*
 * Takes the loaded friend list and installs it in activity.adapter. When activity.isCapture3D is
 * set, it first inserts a pre-selected entry at index 0, labelled with the title_my_blog string,
 * and enables the next button.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.R;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.ResourceUtils;

import java.util.List;

class SendContactsSubscriber extends EmptySubscriber<List<SelectableFriendInfo>> {
    final SendActivity activity;

    SendContactsSubscriber(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<SelectableFriendInfo> adapters) {
        if (activity.isCapture3D) {
            // Prepend a pre-selected placeholder entry
            SelectableFriendInfo capture = new SelectableFriendInfo();
            capture.setUserId(-10002);
            capture.setSelected(true);
            String text = ResourceUtils.getString(R.string.title_my_blog);
            // The search key is the pinyin initials of the same label that is used as the remark
            // name.
            capture.setSearchKey(PinyinUtils.getPinyinInitials(text));
            capture.setRemarkName(text);
            // The received list is changed in place, so it must support add at an index.
            adapters.add(0, capture);
            activity.mBtnNext.setEnabled(true);
        }

        activity.adapter.setItems(adapters);
    }
}
