package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The agreement, from the select screen: its title and the asset page it loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctAgreementTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    @Test
    public void theAgreementLoadsItsAssetPage() throws Exception {
        Activity select = AcctLoginTest.selectScreen();
        StartScreens.click(select.findViewById(R.id.agreement_view));
        AgreementActivity agreement = StartScreens.open(StartScreens.next(select));
        WebView web = agreement.findViewById(R.id.web_view);
        assertTrue(StartScreens.await(() -> web.getMeasuredHeight() > 0)); // on screen below the title bar
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/important_protocol_chs.html", url);
        agreement.getAssets().open("important_protocol_chs.html").close();
        assertTrue(StartScreens.texts(agreement).contains(agreement.getString(R.string.agreement_title)));
    }
}
