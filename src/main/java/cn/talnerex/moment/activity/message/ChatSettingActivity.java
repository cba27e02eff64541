/*
 * Opens the chat settings screen for one user: start puts the user id into the launch intent, and
 * onCreate reads it back and hands it to the ChatSettingFragment declared in the layout.
 */
package cn.talnerex.moment.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;

public class ChatSettingActivity extends BaseActivity {

    private int userId;

    public static void start(Context context, int userId) {
        Intent i = new Intent(context, ChatSettingActivity.class);
        i.putExtra("KEY_USER_ID", userId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        // A missing extra gives -1, which loadUser ignores because it acts only on ids above 0.
        userId = getIntent().getIntExtra("KEY_USER_ID", -1);
        ChatSettingFragment fragment = (ChatSettingFragment) getFragmentManager().findFragmentById(R.id.fragment);
        fragment.loadUser(userId);
    }
}
