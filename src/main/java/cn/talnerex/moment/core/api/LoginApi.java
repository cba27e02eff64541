package cn.talnerex.moment.core.api;

import cn.talnerex.moment.enums.AppState;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.core.ContactSyncOperation;
import cn.talnerex.moment.core.SyncMode;
import cn.talnerex.moment.core.SyncResponse;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.Timestamp;

import java.util.List;
import java.util.Map;

/**
 * 登录以及相关接口
 */
public interface LoginApi {

    /**
     * 登录
     *
     * @param userId   uid
     * @param an       login_token_id
     * @param loginTok token
     * @param isReply  net_type
     * @return LoginResult
     */
    f.c_2<Response<LoginResult>> login(int userId,
                                       String an,
                                       int loginTok,
                                       NetworkType isReply);

    /**
     * 用来保持连接状态
     */
    f.c_2<Response<Object>> heartbeat();

    /**
     * This sends contacts.syn. A null data or syncMode is left out of the request; contactsTokenId
     * is always sent.
     */
    f.c_2<Response<SyncResponse>> uploadContacts(long contactsTokenId,
                                               List<ContactSyncOperation> data,
                                               SyncMode syncMode);

    /**
     * 设置应用是否处于后台
     *
     * @param backState 后台状态
     * @return Response<Void>
     */
    f.c_2<Response<Void>> reportAppState(AppState backState);

    /**
     * 设置用户的监控状态
     *
     * @param monitorState 监控状态
     * @return Response<Void>
     */
    f.c_2<Response<Void>> sendStatus(int monitorState);

    /**
     * 设置用户登录地址
     *
     * @param geo 用户登录的地点
     * @return Response<Map<String, Object>>
     */
    f.c_2<Response<Map<String, Object>>> submit(String geo);

    /**
     * This sends gettime. It is in noSessionCommands and excluded from the timestamp, so it needs
     * no login session or server time.
     */
    f.c_2<Response<Timestamp>> getTime();
}
