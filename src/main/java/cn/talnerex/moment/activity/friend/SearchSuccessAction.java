package cn.talnerex.moment.activity.friend;

import java.util.ArrayList;

/**
 * Callback that casts the received value to ArrayList and passes it to
 * SearchFriendActivity.showResults. Values of other types fail the cast with ClassCastException.
 */
final class SearchSuccessAction implements f.c.b_2 {
    private final SearchFriendActivity activity;

    private SearchSuccessAction(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SearchFriendActivity activity) {
        return new SearchSuccessAction(activity);
    }

    @Override
    public void a(Object value) {
        activity.showResults((ArrayList) value);
    }
}
