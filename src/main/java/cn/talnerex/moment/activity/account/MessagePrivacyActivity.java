/*
 * Configures the shared privacy-selection screen for messages. It supplies the option list from
 * PrivacyInfo.buildDynamicPrivacyOptions plus title and description string resources, and adds no
 * behavior of its own in onCreate.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;

import cn.talnerex.moment.R;
import cn.talnerex.moment.model.PrivacyInfo;

import java.util.List;

public class MessagePrivacyActivity extends BasePrivacySelectAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public List<PrivacyInfo> getItems() {
        return PrivacyInfo.buildDynamicPrivacyOptions();
    }

    @Override
    public int getTitleRes() {
        return R.string.message_privacy_title;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.message_privacy_description;
    }
}
