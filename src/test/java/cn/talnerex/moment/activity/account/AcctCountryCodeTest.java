package cn.talnerex.moment.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.R;
import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.StartScreens;

/** The country code list from the login screen: res/raw/countryrules, search, letter index, choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.App.class)
public class AcctCountryCodeTest {

    @After
    public void endProcess() throws Exception {
        SavedSession.forgetProcessState();
    }

    /** Text typed into the search field; the search runs after its delay. */
    static void type(EditText search, String text) {
        search.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void theListSearchesJumpsByLetterAndReturnsTheChoiceToLogin() throws Exception {
        LoginActivity login = AcctLoginTest.loginScreen();
        assertEquals("+86", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
        StartScreens.click(login.findViewById(R.id.tv_country_code));
        Intent request = StartScreens.next(login);
        CountryCodeSelectActivity select = StartScreens.open(request);
        ListView list = select.findViewById(R.id.country_list_view);
        assertTrue(StartScreens.await(() -> list.getAdapter().getCount() == 4));
        int all = list.getAdapter().getCount();
        assertTrue(list.getHeight() > 0); // on screen below the title bar

        View letters = select.findViewById(R.id.quick_navigation_bar);
        float y = letters.getHeight() * 20.5f / 27; // "U": United Kingdom, United States
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The index moves the list, it does not filter it (four rows all fit on the screen).
        assertEquals(all, list.getAdapter().getCount());

        EditText search = select.findViewById(R.id.search_edit);
        type(search, "no such land");
        assertEquals(0, list.getAdapter().getCount());
        type(search, "(+44)");
        assertEquals(1, list.getAdapter().getCount());
        type(search, "");
        assertEquals(all, list.getAdapter().getCount());
        type(search, "(+44)");

        list.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(login).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
    }
}
