/*
 * A stateless shared instance that turns a raw List into MessageItem values through
 * MessageItem.fromMessages. getInstance returns it under a generic type, so callers need no cast.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.view.im.MessageItem;

import java.util.List;

final class ImListFunction implements f.c.f_2 {
    private static final ImListFunction instance = new ImListFunction();

    private ImListFunction(){}

    public static <T> f.c.f_2<T, List<MessageItem>> getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return MessageItem.fromMessages((List) o);
    }
}
