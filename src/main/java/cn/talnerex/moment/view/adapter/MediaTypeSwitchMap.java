package cn.talnerex.moment.view.adapter;

import cn.talnerex.moment.core.media.MediaType;

class MediaTypeSwitchMap {

    // Maps media type ordinals to switch case indices.
    static final int[] MEDIA_TYPE_CASES = new int[MediaType.values().length];

    static {
        // Catching NoSuchFieldError lets the table still load if a constant is missing at runtime;
        // that entry stays 0.
        try {
            MEDIA_TYPE_CASES[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MEDIA_TYPE_CASES[MediaType.MJPEG_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
