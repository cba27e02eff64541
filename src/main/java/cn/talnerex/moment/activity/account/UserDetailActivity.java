/*
 * Screen that only shows the activity_user_detail layout; it binds no views and loads no data.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;

import cn.talnerex.moment.R;

public class UserDetailActivity extends android.support.v7.app.AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);

    }
}
