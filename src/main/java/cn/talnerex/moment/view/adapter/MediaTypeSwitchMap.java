/*
 * Table from MessageType ordinal to a small case number: 1 for IMAGE, 2 for MJPEG_IMAGE, 0 for
 * every other type. Each NoSuchFieldError catch lets the table still load if that enum constant is
 * absent when the code runs.
 */
package cn.talnerex.moment.view.adapter;

import cn.talnerex.moment.core.message.MessageType;

class MediaTypeSwitchMap {

    // Maps media type ordinals to switch case indices.
    static final int[] MEDIA_TYPE_CASES = new int[MessageType.values().length];

    static {
        try {
            MEDIA_TYPE_CASES[MessageType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MEDIA_TYPE_CASES[MessageType.MJPEG_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
