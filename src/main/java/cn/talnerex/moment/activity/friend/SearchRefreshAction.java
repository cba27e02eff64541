package cn.talnerex.moment.activity.friend;

import java.util.List;

/**
 * Passes a refreshed List to showFriends. Any other value type fails the cast.
 */
final class SearchRefreshAction implements f.c.b_2 {
    private final SearchFriendActivity activity;

    private SearchRefreshAction(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SearchFriendActivity activity) {
        return new SearchRefreshAction(activity);
    }

    @Override
    public void a(Object value) {
        activity.showFriends((List) value);
    }
}
