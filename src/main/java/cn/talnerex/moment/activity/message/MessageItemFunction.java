/*
 * A stateless shared instance that casts its argument to ImageElem and returns the result of
 * MessageActivity.hasPicture for it. A non-ImageElem argument fails the cast.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.ImageElem;

final class MessageItemFunction implements f.c.f_2 {
    private static final MessageItemFunction instance = new MessageItemFunction();

    private MessageItemFunction(){}

    public static f.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return MessageActivity.hasPicture((ImageElem)o);
    }
}
