/*
 * Collects a new user's name, avatar, gender and optional birthday, prefilled from a
 * ThirdAccountInfo extra when one is passed. The submit button is shown only while the trimmed
 * name is non-empty and an avatar file has been captured. Submitting uploads the avatar first and
 * sends the user info only after a successful upload; the successful response's token and the form
 * values are written to the cache repository and the session before the screen hands off to
 * AddFriendGuideActivity and finishes. Back is disabled, and the captured avatar file is deleted
 * when the activity is destroyed.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.AddFriendGuideActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.ResponseException;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.ThirdAccountInfo;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import cn.talnerex.moment.util.KeyboardUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalProfileActivity extends BaseActivity {

    public final String TAG = PersonalProfileActivity.class.getSimpleName();

    @BindView(R.id.profile_avatar)
    ImageView mAvatarView;

    @BindView(R.id.edit_name)
    EditText mNameView;

    @BindView(R.id.birthday)
    TextView mBirthdayView;

    @BindView(R.id.gender_container)
    RadioGroup mGenderSelectView;

    @BindView(R.id.submit)
    Button mSubmitView;

    /**
     * Set only from a successful capture result; it gates the submit button, is uploaded on submit
     * and is deleted in onDestroy.
     */
    File avatarFile;
    /**
     * Kept trimmed and in step with the name field by onTextChanged and by the third-party
     * prefill.
     */
    private String name;
    /**
     * Null until a date is picked; only a non-empty value is sent to the server.
     */
    private String birthday;

    public static void start(Context context, ThirdAccountInfo thirdAccountInfo) {
        Intent intent = new Intent(context, PersonalProfileActivity.class);
        intent.putExtra("KEY_THIRD_INFO", thirdAccountInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_signin);
        setContentView(R.layout.activity_personal_profile);
        ButterKnife.bind(this);

        // Male is checked before the listener is attached, so this default does not trigger
        // onGenderChanged and its keyboard hiding.
        mGenderSelectView.check(R.id.gender_male);
        mGenderSelectView.setOnCheckedChangeListener(this::onGenderChanged);

        fillFromThirdInfo();
    }

    void onGenderChanged(RadioGroup group, int checkedId) {
        KeyboardUtils.hideKeyboard(this);
    }

    @OnTextChanged(R.id.edit_name)
    void onTextChanged(Editable e) {
        // Trimming makes a name of only spaces count as empty, so typing "  " keeps the submit
        // button hidden.
        name = e.toString().trim();
        updateSubmitButton();
    }

    private void fillFromThirdInfo() {

        ThirdAccountInfo thirdAccountInfo = getIntent().getParcelableExtra("KEY_THIRD_INFO");
        // Without third-party info nothing is prefilled and the form starts blank with male
        // selected.
        if (thirdAccountInfo == null) return;

        name = thirdAccountInfo.getNickname();
        mNameView.setText(name);
        // Places the cursor after the prefilled nickname.
        mNameView.setSelection(mNameView.length());

        String gender = thirdAccountInfo.getGender();
        // Any gender string other than the localized third_gender_male text, null included,
        // selects female.
        int resId = this.getString(R.string.third_gender_male).equals(gender) ? R.id.gender_male : R.id.gender_female;
        mGenderSelectView.check(resId);


        String avatarUrl = thirdAccountInfo.getAvatarPath();
        Glide.with(this)
                .load(avatarUrl)
                .asBitmap()
                .centerCrop()
                .into(new AvatarBitmapTarget(this));
    }

    private void showBirthdayPicker() {

        // The picker's months are 0-based, so these values open it on 1 February 1990.
        int year = 1990;
        int month = 1;
        int day = 1;

        DatePickerDialog dialog = new DatePickerDialog(this, this::updateBirthdayFromPicker, year, month, day);
        dialog.show();
        dialog.getDatePicker().setMaxDate(TimeUtils.getServerTimeMillis());
    }

    final void updateBirthdayFromPicker(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Adding 1 restores the 1-based month; the value is only shown here and is sent with the
        // submit.
        birthday = getString(R.string.pattern_birthday, year, monthOfYear + 1, dayOfMonth);
        mBirthdayView.setText(birthday);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    final void updateSubmitButton() {
        // Both a non-empty name and a captured avatar are required; with a name but no avatar the
        // button stays hidden.
        boolean inputIsValid = !StringUtils.isEmpty(name) && avatarFile != null;
        if (inputIsValid) {
            mSubmitView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout so the form does
            // not shift.
            mSubmitView.setVisibility(View.INVISIBLE);
        }
    }

    private void setSubmitting() {
        // Activated only changes the button's drawable state; resetSubmitButton restores it and
        // the submit text.
        mSubmitView.setActivated(false);
        mSubmitView.setText(R.string.loading);
    }

    @OnClick(R.id.profile_avatar)
     void captureAvatar() {
        KeyboardUtils.hideKeyboard(this);
        // Request code 1 is the one onActivityResult checks for the captured avatar.
        CaptureActivity.startAvatarForResult(this, 1);
    }

    @OnClick({R.id.birthday, R.id.submit, R.id.root_layout})
     void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.birthday:
                showBirthdayPicker();
                break;
            case R.id.submit:
                setSubmitting();
                mNameView.clearFocus();
                Map<String, Object> map = new HashMap<>();
                if (!StringUtils.isEmpty(birthday)) {
                    map.put("birth", birthday);
                }
                map.put("name", name);
                // The avatar value sent is one more than the current one, matching the increment
                // fillUserInfo applies: a current avatar of 3 sends 4.
                map.put("avatar", SessionManager.getDefaultInstance().getUser().getAvatar() + 1);
                // Male is sent as 1 and anything else as 0, the same mapping fillUserInfo uses for
                // the stored gender.
                map.put("sex", mGenderSelectView.getCheckedRadioButtonId() == R.id.gender_male ? 1 : 0 );

                int userId = SessionManager.getDefaultInstance().getLoginUserId();

                // The progress dialog is dismissed in both onProfileSaved and onSubmitError.
                showProgressDialog();
                Avatar.uploadAvatar(userId, avatarFile)
                        .c(result -> updateProfile(userId, map, result))
                        .d(this::persistProfile)
                        .a(SchedulerUtils.getMainScheduler())
                        .b(SchedulerUtils.getAppScheduler())
                        .a(bindUntilDestroy())
                        .a(this::onProfileSaved, this::onSubmitError);
                break;
        }
    }

    // The profile is only updated once the avatar upload has succeeded
    static f.c_2<Response<UpdateUserInfoResult>> updateProfile(int userId, Map<String, Object> map,
                                                               ApiResult result) {
        // A null or unsuccessful upload result builds a ResponseException with no response instead
        // of sending the user info.
        if (result == null || !result.isSuccess()) {
            return f.c_2.b(new ResponseException(null));
        }

        // The user's avatar is evicted through Avatar.evict only after the upload succeeded and
        // before the update is sent.
        Avatar.evict(userId);
        return AppComponent.getInstance().getCacheRepository().updateUserInfo(map);
    }

    /**
     * Writes the profile built from the form and the response to the cache repository's c method
     * only on success, returning the response unchanged either way.
     */
    final Response persistProfile(Response response) {
        if (response.isSuccess()) {
            Profile profile = fillUserInfo(response);

            SessionManager.getCore().getHttpClient().getCacheRepository().c(profile);
        }
        return response;
    }

    /**
     * On success the session user is replaced and the screen finishes, which with back disabled is
     * the only way off it; on failure the button is restored so the user can submit again.
     */
    void onProfileSaved(Response response) {
        dismissProgressDialog();
        if (response.isSuccess()) {
            Profile profile = fillUserInfo(response);
            SessionManager.getDefaultInstance().setUser(profile);
            AddFriendGuideActivity.start(this);
            finish();
        } else {
            resetSubmitButton();
        }
    }

    void onSubmitError(Throwable e) {
        dismissProgressDialog();
        resetSubmitButton();
        showAlertDialog();
    }

    private void resetSubmitButton() {
        mSubmitView.setText(R.string.login_submit);
        mSubmitView.setActivated(true);
    }

    /**
     * Starts from the session's user, applies the form's name, gender and birthday, takes the
     * token from the response data and bumps the avatar by one; a null birthday is copied as null.
     */
    private Profile fillUserInfo(Response<UpdateUserInfoResult> response) {
        Profile profile = SessionManager.getDefaultInstance().getUser();
        profile.setName(name);
        profile.setGender(Gender.fromGender(mGenderSelectView.getCheckedRadioButtonId() == R.id.gender_male ? 1 : 0));
        profile.setBirth(birthday);
        UpdateUserInfoResult result = response.getData();
        profile.setToken(result.getToken());
        profile.setAvatar(profile.getAvatar() + 1);
        return profile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike PersonalPageActivity, super is always called first, and only OK results with data
        // are handled after it.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK || data == null) return;

        Uri uri = data.getData();

        if (1 == requestCode) {
            if (uri != null) {
                Avatar.load(Glide.with(this), uri, mAvatarView);
                // The file comes from the URI's path, then the submit button is re-evaluated since
                // the avatar is one of its two conditions.
                avatarFile = new File(uri.getPath());
                updateSubmitButton();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The captured file is deleted whenever the screen is destroyed, whether or not the
        // profile was submitted.
        if (avatarFile != null && avatarFile.exists()) {
            avatarFile.delete();
        }
    }
}
