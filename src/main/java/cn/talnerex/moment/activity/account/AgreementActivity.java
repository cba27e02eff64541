/*
 * Shows a bundled agreement page in a WebView under a title bar that has a back action. start
 * builds the launching Intent and puts the page URL in the "assert_url" extra. onCreate reads that
 * extra and loads it after setting a UTF-8 default text encoding and enabling JavaScript.
 * getLocaleTag turns the default locale into a tag such as "zh-CN" or "zh-TW", and start checks
 * that tag.
 */
package cn.talnerex.moment.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.widget.ActionableTitleBar;

import java.util.Locale;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionableTitleBar mActionBar;
    @BindView(R.id.web_view) WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        mActionBar.setActivityBackAction(this);
        mActionBar.setTitle(R.string.agreement_title);
        // Looks up the web view again by the same id that ButterKnife.bind already used.
        mWebView = (WebView) findViewById(R.id.web_view);

        // start always puts this extra; an Intent from elsewhere that lacks it yields null here.
        String assertUrl = getIntent().getStringExtra("assert_url");
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(assertUrl);
    }

    public static void start(Context context) {
        String appLanguageCode = Locale.getDefault().getLanguage();
        // Both sides are trimmed before comparing, so a language made only of blanks counts as
        // empty and skips the tag check.
        if (appLanguageCode != null && !"".equals(appLanguageCode.trim()) && !"en".equals(appLanguageCode.trim())) {
            String localTag = getLocaleTag();
            if (localTag != null && localTag.trim().equals("zh-TW")){
            }
        }
        // Every locale currently opens the simplified Chinese agreement.
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("assert_url", "file:///android_asset/important_protocol_chs.html");
        context.startActivity(intent);
    }

    @SuppressLint("DefaultLocale")
    private static String getLocaleTag(){
        String language = Locale.getDefault().getLanguage();
        // The country is lowercased first, so "TW" and "tw" match alike.
        String country = Locale.getDefault().getCountry().toLowerCase();
        // Only "zh" gets a region suffix. For example, zh with TW gives "zh-TW", zh with HK stays
        // "zh", and fr with FR gives "fr".
        if(Locale.getDefault().getLanguage().equals("zh")){
            if (country.equals("cn")) {
                language = "zh-CN";
            } else if (country.equals("tw")) {
                language = "zh-TW";
            }
        }
        return language;
    }
}
