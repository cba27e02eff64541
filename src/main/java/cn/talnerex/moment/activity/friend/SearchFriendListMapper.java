package cn.talnerex.moment.activity.friend;

import java.util.ArrayList;

/**
 * Stateless mapping function shared through one INSTANCE. It casts the incoming value to ArrayList
 * and returns SearchFriendActivity.fillFriendStatus of that list.
 */
final class SearchFriendListMapper implements f.c.f_2 {
    private static final SearchFriendListMapper INSTANCE = new SearchFriendListMapper();

    private SearchFriendListMapper() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return SearchFriendActivity.fillFriendStatus((ArrayList) value);
    }
}
