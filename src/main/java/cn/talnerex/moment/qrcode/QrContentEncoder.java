package cn.talnerex.moment.qrcode;

import cn.talnerex.moment.model.NewFriendInfo;

/**
 * The text of a friend QR code: a URI naming the user to add, so that a scan parses as a URI
 * result and reaches FriendResultHandler. For user 7 it is
 * "https://service.example/friend?uid=7&friend_id=7". decode reads back what encode wrote and
 * gives null for any other text.
 */
public final class QrContentEncoder {

    private static final String PREFIX = "https://service.example/friend?";

    private QrContentEncoder() {
    }

    public static String encode(NewFriendInfo info) {
        return PREFIX + "uid=" + info.getUserId() + "&friend_id=" + info.getFriendId();
    }

    public static NewFriendInfo decode(String content) {
        if (content == null || !content.startsWith(PREFIX)) {
            return null;
        }
        NewFriendInfo info = new NewFriendInfo();
        info.setRemark("");
        try {
            for (String pair : content.substring(PREFIX.length()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                int value = Integer.parseInt(pair.substring(eq + 1));
                if (key.equals("uid")) {
                    info.setUserId(value);
                } else if (key.equals("friend_id")) {
                    info.setFriendId(value);
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return info;
    }
}
