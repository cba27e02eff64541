/*
 * Parses a pushed batch of IM messages. While a session is logged in and open, it stores the
 * messages as raw messages, dispatches them to the session and raises one alert for the last
 * message. parseResponse builds each message itself with IMMessage.fromJson, hands only the rest
 * of the envelope to the generic parser, and then attaches the list with setData.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.SessionCoreComponent;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.RawMessage;
import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.core.net.ResponseHandler;
import cn.talnerex.moment.service.NotificationService;
import cn.talnerex.moment.util.Logger;

import com.a.a.ab;
import com.a.a.c.a_2;
import com.a.a.k;
import com.a.a.v;
import com.a.a.y;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImMessageHandler extends ResponseHandler<List<IMMessage>> {

    @Override
    protected Request<List<IMMessage>> parseResponse(y json) {
        ab object = json.l();
        // The "data" array is read before the object's a method is called with "data", so the
        // messages are captured before the envelope is parsed.
        v array = object.b("data").m();
        object.a("data");
        List<IMMessage> imMessages = new ArrayList<>(array.a());
        for (y e : array) {
            try {
                imMessages.add(IMMessage.fromJson(e));
            } catch (Exception ignore) { }
        }
        Type type = new ImMessageTypeToken(this).b();
        k gson = new k();
        Request<List<IMMessage>> request = gson.a(object, type);
        request.setData(imMessages);
        return request;
    }

    @Override
    protected a_2<Request<List<IMMessage>>> getTypeToken() {
        return new ImMessageCallback(this);
    }

    @Override
    protected void onSuccess(Request<List<IMMessage>> request) {
        Logger.log("IMMessageHandler", "onWSRequest:%s.", request);

        SessionManager sessionManager = SessionManager.getInstance(MomentApplication.getInstance());
        SessionCoreComponent core = SessionManager.getCore();
        // Messages that arrive after logout, or after the core has closed, are dropped without
        // being stored or dispatched.
        if (!sessionManager.isLoggedIn() || core.isClosed()) return;

        List<IMMessage> messages = request.getData();
        // A null or empty list stores and notifies nothing. Otherwise storage comes before
        // dispatch, and only the last message triggers an alert, so a batch of five gives one
        // alert.
        if (messages != null && !messages.isEmpty()) {
            List<RawMessage> rawMessages = new LinkedList<>();
            for (IMMessage msg : messages) rawMessages.add(msg.toRaw());

            // 消息持久化
            core.settings().getIMMessageRawDao().a(rawMessages);

            // 消息通知
            core.session().dispatchBatch(messages);

            // 消息提醒
            NotificationService.notifyNewMessage(messages.get(messages.size() - 1));
        }
    }

}
