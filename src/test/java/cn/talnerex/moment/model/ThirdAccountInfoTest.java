package cn.talnerex.moment.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talnerex.moment.util.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThirdAccountInfoTest {

    @Test
    public void genderTextComesFromTheNumericStringIds() {
        ResourceUtils.init(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();

        assertEquals("Man", gson.fromJson("{\"sex\":1}", ThirdAccountInfo.class).getGender());
        assertEquals("Woman", gson.fromJson("{\"sex\":2}", ThirdAccountInfo.class).getGender());

        ThirdAccountInfo unknown = gson.fromJson("{\"nickname\":\"a\"}", ThirdAccountInfo.class);
        unknown.setGender("given");
        assertEquals("given", unknown.getGender());
    }
}
