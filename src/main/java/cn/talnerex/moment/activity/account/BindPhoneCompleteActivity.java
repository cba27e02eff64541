/*
 * Last screen of the phone binding flow: its complete button, through onCompleteClick, hands off
 * to SettingActivity.startClearingTask.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;

public class BindPhoneCompleteActivity extends AppCompatActivity {

    /**
     * Launched by BindPhoneConfirmActivity after a successful bind.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneCompleteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_complete);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.complete_btn)
    public void onCompleteClick() {
        SettingActivity.startClearingTask(this);
    }
}
