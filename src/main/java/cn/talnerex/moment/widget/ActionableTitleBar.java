package cn.talnerex.moment.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talnerex.moment.R;

/**
 * Title bar with a left action, a centred title and a right action. The children come from
 * layout/widget_actionable_title_bar with the ids left_action, title_text and right_action, so a
 * screen's binder can also find the two actions. The right action stays hidden until it gets a
 * text, an icon or a click listener.
 */
public class ActionableTitleBar extends RelativeLayout {

    private final TextView leftActionView;
    private final TextView titleView;
    private final TextView rightActionView;

    public ActionableTitleBar(Context context) {
        this(context, null);
    }

    public ActionableTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionableTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_actionable_title_bar, this, true);
        leftActionView = (TextView) findViewById(R.id.left_action);
        titleView = (TextView) findViewById(R.id.title_text);
        rightActionView = (TextView) findViewById(R.id.right_action);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionableTitleBar, defStyleAttr, 0);
        CharSequence title = a.getText(R.styleable.ActionableTitleBar_android_title);
        CharSequence leftText = a.getText(R.styleable.ActionableTitleBar_leftActionText);
        CharSequence rightText = a.getText(R.styleable.ActionableTitleBar_rightActionText);
        int rightIcon = a.getResourceId(R.styleable.ActionableTitleBar_rightActionIcon, 0);
        a.recycle();

        titleView.setText(title);
        if (leftText != null) {
            leftActionView.setText(leftText);
        }
        if (rightText != null) {
            rightActionView.setText(rightText);
            rightActionView.setVisibility(VISIBLE);
        }
        if (rightIcon != 0) {
            setRightActionDrawable(rightIcon);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * The left action then closes the activity, as the system back key would.
     */
    public void setActivityBackAction(Activity activity) {
        leftActionView.setOnClickListener(TitleBarClickListener.create(activity));
    }

    static void onTitleBarClick(Activity activity, View v) {
        activity.onBackPressed();
    }

    public void setRightActionDrawable(int drawableRes) {
        rightActionView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        rightActionView.setVisibility(VISIBLE);
    }

    public void setRightActionClickListener(View.OnClickListener listener) {
        rightActionView.setOnClickListener(listener);
        rightActionView.setVisibility(VISIBLE);
    }

    public TextView getRightActionView() {
        return rightActionView;
    }
}
