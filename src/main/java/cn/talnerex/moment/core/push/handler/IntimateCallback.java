/*
 * An a_2 subclass typed on Request<Intimate>; IntimateHandler.getTypeToken creates one holding the
 * handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.model.Intimate;

import com.a.a.c.a_2;

class IntimateCallback extends a_2<Request<Intimate>> {
    final IntimateHandler handler;
    IntimateCallback(IntimateHandler h) { handler = h; }
}
