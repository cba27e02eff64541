/*
 * Shows one user's avatar at full size on a black window. startWithTransition passes the user id
 * in "USER_ID" and animates from the tapped view. On Lollipop and later it uses a shared-element
 * transition named "avatar"; before that it scales up from the view's bounds. onCreate loads the
 * avatar for that id, and a tap closes the screen.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.Avatar;

public class AvatarPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setContentView(R.layout.activity_avatar_preview);

        ButterKnife.bind(this);
        ImageView in = (ImageView) findViewById(R.id.large_avatar_img);
        if(in != null) {
            ((View)in.getParent().getParent()).setOnClickListener(this::goBack);
            // A missing id falls back to 0.
            Avatar.load(this, getIntent().getIntExtra("USER_ID", 0), in);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Redraws the image 500 ms after creation, on the same API levels that get the
                // shared-element transition.
                new Handler().postDelayed(in::invalidate, 500);
            }
        }
    }

    void goBack(View v) {
        onBackPressed();
    }

    public static void startWithTransition(Activity activity, View sharedView, int userId) {
        Intent intent = new Intent(activity, AvatarPreviewActivity.class);
        intent.putExtra("USER_ID", userId);
        activity.startActivity(intent,
                ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "avatar")
                        : ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0, sharedView.getWidth(), sharedView.getHeight())).toBundle());
    }
}
