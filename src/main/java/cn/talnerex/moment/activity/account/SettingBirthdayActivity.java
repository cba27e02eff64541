/*
 * Shows the birthday setting layout and stores the "KEY_BIRTHDAY" string extra in a field that
 * nothing else in this class reads.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;

/**
 * 设置生日
 */

public class SettingBirthdayActivity extends BaseActivity {

    private String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting_birthday);

        birthday = getIntent().getStringExtra("KEY_BIRTHDAY");
    }
}
