/*
 * Privacy picker for stories built on BasePrivacySelectAct. It supplies the post privacy options,
 * the story title and the description, and opens CustomPrivacyActivity with currentPrivacy when a
 * custom option is chosen. It registers with the user repository in onCreate and unregisters in
 * onDestroy. In between, onProfileUpdate rebuilds the option list in the adapter.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.model.PrivacyInfo;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;

import java.util.List;

public class StoryPrivacyActivity extends BasePrivacySelectAct {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MomentApplication.getComponent().getUserRepository().register(this);
    }

    @Override public List<PrivacyInfo> getItems() {
        return PrivacyInfo.buildPostPrivacyOptions();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        MomentApplication.getComponent().getUserRepository().unregister(this);
    }

    void onProfileUpdate() {
        adapter.setItems(PrivacyInfo.buildPostPrivacyOptions());
    }

    @Override public int getTitleRes() {
        return R.string.title_story;
    }

    @Override public int getDescriptionRes() {
        return R.string.msg_story;
    }

    @Override public void onItemSelected(SparseArrayViewHolder holder, int position, PrivacyInfo item) {
        // The base selection handling runs before the custom check.
        super.onItemSelected(holder, position, item);
        if(item.isCustom()){
            CustomPrivacyActivity.start(this, currentPrivacy);
        }
    }
}
