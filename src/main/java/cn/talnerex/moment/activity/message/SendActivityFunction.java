/*
 * f.c.f_2 that captures a SendActivity and a MessageManager. Each value it receives is cast to
 * File and passed to the activity's sendFileMessage, and that result is returned, so every file
 * goes through the same activity and manager.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.MessageManager;

import java.io.File;

final class SendActivityFunction implements f.c.f_2 {
    private final SendActivity activity;
    private final MessageManager message;

    private SendActivityFunction(SendActivity activity, MessageManager message) {
        this.activity = activity;
        this.message = message;
    }

    public static f.c.f_2 create(SendActivity activity, MessageManager message) {
        return new SendActivityFunction(activity, message);
    }

    @Override
    public Object a(Object o) {
        return activity.sendFileMessage(message, (File) o);
    }
}
