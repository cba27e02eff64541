package cn.talnerex.moment.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.enums.PushChannel;
import cn.talnerex.moment.model.AccountInfo;
import cn.talnerex.moment.util.Md5Utils;
import standin.server.StandInServer;

/** The HTTP registration API (/pass) against the stand-in server, built as NetworkModule builds it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationApiTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Before RegistrationApiImpl loads: its BASE_URL reads the setting once.
        server = SharedServer.get();
    }

    private static RegistrationApi api() {
        return RegistrationApiImpl.newBuilder()
                .setClient(new e.an().a())
                .setFactory(new ResponseAdapterFactory())
                .build();
    }

    @Test
    public void accountCheckAnswersFromTheServersAccounts() {
        server.addUser("13800000001", Md5Utils.md5("secret"), "Ann");

        // A non-zero code means the account exists (LoginActivity then signs in).
        Response<Void> known = api().checkAccount("13800000001", AccountType.PHONE_NUMBER).toBlocking().single();
        Response<Void> unknown = api().checkAccount("13800000002", AccountType.PHONE_NUMBER).toBlocking().single();
        assertNotEquals(0, known.getCode());
        assertEquals(0, unknown.getCode());
    }

    @Test
    public void registeredAccountLogsIn() {
        String phone = "13800000003";
        String password = Md5Utils.md5("pass1234");
        RegistrationApi api = api();

        assertTrue(api.sendVerificationCode(phone, "86", AccountType.PHONE_NUMBER, password,
                PushChannel.GENERAL, NetworkType.WIFI).toBlocking().single().isSuccess());
        Response<AccountInfo> created = api.checkVerificationCode(phone, server.lastCode(phone),
                AccountType.PHONE_NUMBER).toBlocking().single();
        assertTrue(created.isSuccess());

        Response<AccountInfo> login = api.thirdPartyLogin(phone, password, AccountType.PHONE_NUMBER).toBlocking().single();
        assertTrue(login.isSuccess());
        assertEquals(created.getData().getUserId(), login.getData().getUserId());
        assertEquals(server.loginToken(login.getData().getUserId()), login.getData().getLoginTokenId());
        assertNotEquals(0, api.checkAccount(phone, AccountType.PHONE_NUMBER).toBlocking().single().getCode());
    }
}
