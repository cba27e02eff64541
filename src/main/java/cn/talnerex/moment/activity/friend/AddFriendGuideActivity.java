/*
 * Shows a guide screen whose only way forward is the continue button, which opens the main screen.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.MainActivity;

public class AddFriendGuideActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendGuideActivity.class);
        // With NO_HISTORY the guide leaves no back-stack entry once the user moves on, so backing
        // out of the main screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_guide);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.continue_btn)
    void onConfirmClick() {
        MainActivity.start(this);
    }


    /**
     * Back presses are swallowed because super is not called.
     */
    @Override
    public void onBackPressed() {

    }
}
