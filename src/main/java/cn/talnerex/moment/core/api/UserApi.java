/*
 * Declares the user and account calls, each returning a c_2 wrapping a Response. UserApiImpl
 * implements them by sending a named action with the arguments as a parameter map.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.AccountInfo;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import cn.talnerex.moment.model.UserInfo;
import f.c_2;

import java.util.List;
import java.util.Map;

public interface UserApi {
    c_2<Response<List<BlackUserInfo>>> getBlackUsers();

    c_2<Response<Void>> addBlackUser(int userId);

    /**
     * getUserInfo and getUserInfoMap take the same ids, and UserApiImpl sends the same userinfo
     * action for both; only the requested result type differs.
     */
    c_2<Response<UserInfo>> getUserInfo(int queryId, int queryToken);

    c_2<Response<Void>> addReport(int reason, String reportId, int reportType);

    c_2<Response<Void>> updateAccount(String alias);

    /**
     * sendBindCode and sendRebindCode take identical arguments; UserApiImpl maps them to
     * account.bind.apply and account.bind.upd.
     */
    c_2<Response<Void>> sendBindCode(String account, AccountType accountType, String countryCode);

    c_2<Response<Void>> modifyPassword(String oldPassword, String password);

    c_2<Response<AccountInfo>> bindAccount(String account, String verifyCode, AccountType accountType);

    /**
     * Sends a whole list under one data key, whereas updateFlags sends a single relate_id and
     * relate_state pair.
     */
    c_2<Response<Void>> setRelateList(List<StateSettingInfo> data);

    c_2<Response<UpdateUserInfoResult>> updateUserInfo(Map<String, ?> data);

    c_2<Response<Void>> removeBlackUser(int userId);

    c_2<Response<Map<String, Object>>> getUserInfoMap(int queryId, int queryToken);

    c_2<Response<Void>> sendRebindCode(String account, AccountType accountType, String countryCode);

    c_2<Response<Void>> updateFlags(int relateId, int relateState);
}
