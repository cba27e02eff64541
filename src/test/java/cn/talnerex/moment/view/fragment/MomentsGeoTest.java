package cn.talnerex.moment.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import cn.talnerex.moment.SavedSession;
import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.StartScreens;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.chat.ChatPeer;

/** The feed with the phone's location: a stranger's moment from the same place shows as nearby. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SavedSession.FreshUserApp.class)
public class MomentsGeoTest {

    @After
    public void endProcess() {
        SavedSession.forgetProcessState();
    }

    /** A standard geohash of 12 characters (longitude bits first), as the server keeps them. */
    static String geohash(double lat, double lon) {
        String base32 = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] latRange = {-90, 90};
        double[] lonRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        int bits = 0;
        int ch = 0;
        for (int i = 0; hash.length() < 12; i++) {
            double[] range = i % 2 == 0 ? lonRange : latRange;
            double value = i % 2 == 0 ? lon : lat;
            double mid = (range[0] + range[1]) / 2;
            ch = ch << 1 | (value > mid ? 1 : 0);
            range[value > mid ? 0 : 1] = mid;
            if (++bits == 5) {
                hash.append(base32.charAt(ch));
                bits = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }

    static void postFrom(String name, double lat, double lon, String text) throws Exception {
        ChatPeer peer = new ChatPeer(SharedServer.get(), SavedSession.freshPhone(), name);
        try {
            JsonObject geo = new JsonObject();
            geo.addProperty("geo", geohash(lat, lon));
            assertEquals(0, peer.call("login.set", geo).get("code").getAsInt());
            MomentsFeedTest.peerPosts(peer, text);
        } finally {
            peer.close();
        }
    }

    @Test
    public void aStrangersMomentFromTheSamePlaceShowsAsNearby() throws Exception {
        postFrom("Near", 31.2310, 121.4740, "From next door");
        postFrom("Far", 39.9042, 116.4074, "From far away");
        // The phone knows where it is (Shanghai).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity main = StartScreens.toMain();
        ((MainActivity) main).switchPage(2, false);
        View near = MomentsFeedTest.on(main, "From next door");
        View far = MomentsFeedTest.on(main, "From far away");
        assertTrue(StartScreens.await(() -> StartScreens.withText(item(near), "nearby") != null));
        assertTrue(StartScreens.withText(item(far), "stranger") != null);
    }

    /** The feed row a view of it is in. */
    static View item(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
