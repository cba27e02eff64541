/*
 * Declares account registration, login and password-reset requests, each returning an f.c_2 of
 * Response: checkVerificationCode and thirdPartyLogin return AccountInfo, the rest Void.
 * RegistrationApiImpl turns each method into a POST whose action name selects the operation, so
 * these signatures fix which fields each action receives.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.enums.PushChannel;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.AccountInfo;

/**
 * Account and password flows. resetPassword takes the password second and the country code third,
 * but sendResetPasswordCode and checkResetPasswordCode take the country code second, so callers must
 * keep that order.
 */
public abstract interface RegistrationApi {
    /**
     * Sent as reg.verify with account, verify_code and account_type.
     */
    public abstract f.c_2<Response<AccountInfo>> checkVerificationCode(String paramString1, String paramString2, AccountType paramAccountType);

    public abstract f.c_2<Response<AccountInfo>> thirdPartyLogin(String paramString1, String paramString2, AccountType paramAccountType);

    public abstract f.c_2<Response<Void>> sendResetPasswordCode(String paramString1, String paramString2);

    public abstract f.c_2<Response<Void>> checkResetPasswordCode(String paramString1, String paramString2, String paramString3);

    public abstract f.c_2<Response<Void>> resetPassword(String paramString1, String paramString2, String paramString3);

    public abstract f.c_2<Response<Void>> sendVerificationCode(String paramString1, String paramString2, AccountType paramAccountType, String paramString3, PushChannel paramPushChannel, NetworkType paramNetworkType);

    /**
     * Unlike in sendVerificationCode, the network type here is a String; paramLong becomes the
     * expire field, and paramString3 and paramString5 become access_token and refresh_token.
     */
    public abstract f.c_2<Response<Void>> register(String paramString1, String paramString2, String paramString3, long paramLong, String paramString4, AccountType paramAccountType, String paramString5, PushChannel paramPushChannel, String paramNetworkType);

    public abstract f.c_2<Response<Void>> checkAccount(String paramString, AccountType paramAccountType);
}
