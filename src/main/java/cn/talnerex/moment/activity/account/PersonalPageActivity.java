/*
 * Shows the signed-in user's name, avatar, nickname, account, gender and birthday, and lets each
 * be changed. Avatar, nickname and account are edited in other activities started with request
 * codes 100, 101 and 102, whose results come back through onActivityResult. Gender and birthday
 * are picked in dialogs here and sent with updateUserInfo; on a successful response the matching
 * save method writes the profile to the cache repository and the matching on...Saved method stores
 * it in the session, updates the row and posts "profile_update". Everything shown reads the
 * current user from SessionManager rather than keeping its own copy.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.moment.view.AlertDialog;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SimpleTextItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalPageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ActionableTitleBar mTitleBar;

    @BindView(R.id.page_name_view)
    TextView mNameView;

    @BindView(R.id.page_avatar_view)
    ImageView mAvatarView;

    @BindView(R.id.avatar_container)
    LinearLayout mAvatarContainer;

    @BindView(R.id.nick_name_view)
    SimpleTextItem mNickNameView;

    @BindView(R.id.detail_view)
    SimpleTextItem mAccountView;

    @BindView(R.id.gender_view)
    SimpleTextItem mGenderView;

    @BindView(R.id.page_birthday_view)
    SimpleTextItem mBirthdayView;


    /**
     * No extras are needed because the screen always shows the logged-in user from SessionManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates; every field use below depends on it.
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);

        int userId = SessionManager.getDefaultInstance().getLoginUserId();

        UserInfo.showUser(userId, mNameView);
        refreshAvatar();

        // The header name and the nickname row are both filled from the same user id, so they show
        // the same name.
        UserInfo.showUser(userId, mNickNameView.getValueTextView());

        Profile profile = SessionManager.getDefaultInstance().getUser();

        mAccountView.setValueNameText(profile.getAccount());

        Gender gender = profile.getGender();
        // A profile with no gender set shows the gender_unknown string instead of failing on
        // getResId.
        if (gender == null) {
            mGenderView.setValueNameText(R.string.gender_unknown);
        } else {
            mGenderView.setValueNameText(gender.getResId());
        }

        mBirthdayView.setValueNameText(profile.getBirth());
    }

    /**
     * A negative birth year, month or day counts as unset and is replaced by a default, so a user
     * with no birthday sees the picker open on 1 January 1990.
     */
    @OnClick(R.id.page_birthday_view)
    public void showBirthdayDatePicker() {
        Profile profile = SessionManager.getDefaultInstance().getUser();
        int year = profile.getBirthYear();
        int month = profile.getBirthMonth();
        int day = profile.getBirthDay();

        if (year < 0) {
            year = 1990;
        }

        // The stored month is 1-based, the picker expects a 0-based month
        if (month < 0) {
            month = 0;
        } else {
            month = month - 1;
        }

        if (day < 0) {
            day = 1;
        }

        DatePickerDialog dialog = new DatePickerDialog(this, this::updateBirthdayFromPicker, year, month, day);
        dialog.show();
        // The upper limit uses the server's clock, so no date later than the server's current day
        // can be picked.
        dialog.getDatePicker().setMaxDate(TimeUtils.getServerTimeMillis());
    }

    final void updateBirthdayFromPicker(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Adding 1 turns the picker's 0-based month back into the stored 1-based one: choosing 5
        // March 1992 gives monthOfYear 2 and formats year 1992, month 3, day 5.
        String value = getString(R.string.pattern_birthday, year, monthOfYear + 1, dayOfMonth);
        updateBirthday(value);
    }

    @OnClick(R.id.nick_name_view)
    public void onNameItemClick() {
        // The current nickname is passed as the starting value; request code 101 brings the new
        // one back to onActivityResult.
        SettingNickNameActivity.start(this, mNickNameView.getValueNameText(), 101);
    }

    @OnClick(R.id.detail_view)
    public void onSetAccountClick() {
        Profile profile = SessionManager.getDefaultInstance().getUser();
        String account = profile.getAccount();
        // Only an empty account opens the editor, so once an account is set this row does nothing
        // on click.
        if (StringUtils.isEmpty(account)) {
            SettingAccountActivity.start(this, "", 102);
        }
    }

    @OnClick(R.id.avatar_container)
    void onAvatarContainerClick() {
        CaptureActivity.startAvatarForResult(this, 100);
    }

    @OnClick(R.id.page_avatar_view)
    void onAvatarClick() {
        int userId = SessionManager.getDefaultInstance().getLoginUserId();
        // The avatar view is passed along so the preview can animate from it.
        AvatarPreviewActivity.startWithTransition(this, mAvatarView, userId);
    }

    @OnClick(R.id.gender_view)
    public void onGenderClick() {
        String message = getString(R.string.title_choose_gender);
        showGenderDialog(message, this::updateGender);
    }

    /**
     * The server key is "sex" with the gender's numeric value; saveGender and onGenderSaved each
     * get the server Response, and onGenderSaved touches a view, so it has to run on the main
     * thread.
     */
    void updateGender(final Gender gender) {
        Map<String, Object> map = new HashMap<>();
        map.put("sex", gender.getGender());

        AppComponent.getInstance()
                .getCacheRepository()
                .updateUserInfo(map)
                .d(response -> saveGender(gender, response))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(response -> onGenderSaved(gender, response),
                        PersonalPageActivity::ignoreError);
    }

    /**
     * A failed response is returned untouched and leaves the profile as it was; on success the
     * gender is rebuilt from its numeric value before the profile goes to the cache repository's c
     * method.
     */
    static Response saveGender(final Gender gender, Response response) {
        if (response.isSuccess()) {
            Profile profile = SessionManager.getDefaultInstance().getUser();
            profile.setGender(Gender.fromGender(gender.getGender()));
            SessionManager.getCore().getHttpClient().getCacheRepository().c(profile);
        }
        return response;
    }

    /**
     * Repeats the gender change on the session's user and saves it with setUser, then relabels the
     * row and posts "profile_update" so other listeners of the user repository can refresh.
     */
    void onGenderSaved(final Gender gender, Response response) {
        if (response.isSuccess()) {
            SessionManager session = SessionManager.getDefaultInstance();
            Profile profile = session.getUser();
            profile.setGender(Gender.fromGender(gender.getGender()));
            session.setUser(profile);

            mGenderView.setValueNameText(gender.getResId());
            MomentApplication.getComponent().getUserRepository().post("profile_update");
        }
    }

    /**
     * Unlike updateBirthday, whose failures go to onError and show an alert, the gender update
     * gives the user no feedback when it fails.
     */
    static void ignoreError(Throwable e) {
        // Errors from the gender update are ignored
    }

    private void showGenderDialog(final String title, final AccountSelectionListener callback) {
        // The order here matters: onGenderChosen maps index 0 to MAN and any other index to WOMAN.
        String[] items = {Gender.MAN.getLabel(this), Gender.WOMAN.getLabel(this)};
        DialogInterface.OnClickListener listener = (dialog, which) -> onGenderChosen(callback, dialog, which);
        createChoiceDialog(title, items, listener);
    }

    /**
     * A null callback makes a choice do nothing; otherwise which 0 picks MAN and every other value
     * picks WOMAN.
     */
    static void onGenderChosen(AccountSelectionListener callback, DialogInterface dialog, int which) {
        if (callback != null) {
            Gender gender = which == 0 ? Gender.MAN : Gender.WOMAN;
            callback.onAccountSelected(gender);
        }
    }

    /**
     * Every item becomes a neutral button sharing the same listener, and the dialog can be
     * dismissed with back or by a touch outside it, in which case no callback runs.
     */
    private Dialog createChoiceDialog(final String title, final String[] items,
                                      DialogInterface.OnClickListener listener) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle(title);
        for (String item : items) {
            dialogBuilder.addNeutralButton(item, listener);
        }

        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.show();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Follows the same steps as updateGender with the key "birth", the formatted birthday string,
     * and failures sent to onError.
     */
    private void updateBirthday(final String birthday) {

        Map<String, Object> map = new HashMap<>();
        map.put("birth", birthday);

        AppComponent.getInstance()
                .getCacheRepository()
                .updateUserInfo(map)
                .d(response -> saveBirthday(birthday, response))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(response -> onBirthdaySaved(birthday, response),
                        this::onError);
    }

    /**
     * On success the new string is written into the session's profile and that profile goes to the
     * cache repository's c method; a failed response is returned unchanged.
     */
    static Response saveBirthday(final String birthday, Response response) {
        if (response.isSuccess()) {
            Profile profile = SessionManager.getDefaultInstance().getUser();
            profile.setBirth(birthday);
            SessionManager.getCore().getHttpClient().getCacheRepository().c(profile);
        }
        return response;
    }

    /**
     * Stores the profile in the session, shows the new birthday on its row and posts
     * "profile_update", only when the response reports success.
     */
    void onBirthdaySaved(final String birthday, Response response) {
        if (response.isSuccess()) {
            SessionManager session = SessionManager.getDefaultInstance();
            Profile profile = session.getUser();
            profile.setBirth(birthday);
            session.setUser(profile);

            mBirthdayView.setValueNameText(birthday);
            MomentApplication.getComponent().getUserRepository().post("profile_update");
        }
    }

    /**
     * The throwable is not inspected; any failure shows the same alert.
     */
    void onError(Throwable e) {
        showAlertDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results carrying data are handled here and then return without calling super;
        // for example code 101 with KEY_NEW_VALUE "Ann" sets both the nickname row and the header
        // name to "Ann". Any other result goes to super.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    uploadAvatar(data.getData());
                    break;
                case 101:
                    // Both the nickname and account editors return their value under the same
                    // KEY_NEW_VALUE extra.
                    String newNickName = data.getStringExtra("KEY_NEW_VALUE");
                    mNickNameView.setValueNameText(newNickName);
                    mNameView.setText(newNickName);
                    break;
                case 102:
                    String account = data.getStringExtra("KEY_NEW_VALUE");
                    mAccountView.setValueNameText(account);
                    break;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    final void refreshAvatar() {
        // Loads the avatar by user id, so it reflects whatever is stored for that user rather than
        // a local file.
        Avatar.load(Glide.with(this),
                SessionManager.getDefaultInstance().getLoginUserId(), mAvatarView, true);
    }

    private void uploadAvatar(Uri uri) {
        // A result with no URI leaves the avatar as it was.
        if (uri == null) return;

        // The picked image is shown at once, before the upload finishes.
        Avatar.load(Glide.with(this), uri, mAvatarView);

        int userId = SessionManager.getDefaultInstance().getLoginUserId();
        // The file is built from the URI's path, so this expects a file path URI as returned by
        // CaptureActivity.
        File file = new File(uri.getPath());

        // PersonalPageUpdateSubscriber is given this activity and the user id for whatever follows
        // the upload.
        Avatar.uploadAvatar(userId, file)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new PersonalPageUpdateSubscriber(this, userId));

    }
}
