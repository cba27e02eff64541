/*
 * An a_2 subclass typed on Request<List<IMMessage>>; ImMessageHandler.getTypeToken returns a new
 * one holding the handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.net.Request;

import com.a.a.c.a_2;

import java.util.List;

class ImMessageCallback extends a_2<Request<List<IMMessage>>> {

    final ImMessageHandler handler;

    ImMessageCallback(ImMessageHandler handler) {this.handler = handler;}
}
