package cn.talnerex.moment.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.ConnectionListenerAdapter;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.Md5Utils;
import standin.server.StandInServer;

/** The WebSocket login of the stand-in server, and a later command carrying its session. */
@RunWith(RobolectricTestRunner.class)
public class SocketLoginTest {

    private StandInServer server;

    @Before
    public void useSharedServer() {
        server = SharedServer.get();
    }

    @After
    public void stopServer() throws Exception {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).stopSession();
        SocketManager.getInstance().disconnect();
    }

    @Test
    public void loginSessionIsCarriedByLaterCommands() throws Exception {
        int uid = server.addUser("13900000001", Md5Utils.md5("secret"), "Bea");
        String token = server.loginToken(uid);
        CountDownLatch opened = new CountDownLatch(1);
        SocketManager.getInstance().setConnectionListener(new ConnectionListenerAdapter() {
            @Override
            public void onConnected(SocketManager manager) {
                opened.countDown();
            }
        });
        SocketManager.getInstance().connect();
        assertTrue(opened.await(10, TimeUnit.SECONDS));

        Response<LoginResult> login = AppComponent.getInstance().getUserRepository()
                .login(uid, token, 0, NetworkType.WIFI).toBlocking().single();
        assertTrue(login.isSuccess());
        String session = login.getData().getSession();
        assertTrue(session.length() > 0);

        // As CoreService does with the login result; RequestExecutor reads the session from here.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).switchLoginSession(new UserHandle(uid, token, session));
        Response<UserInfo> me = AppComponent.getInstance().getCacheRepository()
                .getUserInfo(uid, 0).toBlocking().single();
        assertTrue(me.isSuccess());
        assertEquals("Bea", me.getData().getName());
    }
}
