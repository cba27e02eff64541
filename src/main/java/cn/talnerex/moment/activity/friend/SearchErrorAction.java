package cn.talnerex.moment.activity.friend;

/**
 * Error callback that casts the received value to Throwable and passes it to
 * SearchFriendActivity.onSearchError. A value of another type fails the cast.
 */
final class SearchErrorAction implements f.c.b_2 {
    private final SearchFriendActivity activity;

    private SearchErrorAction(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SearchFriendActivity activity) {
        return new SearchErrorAction(activity);
    }

    @Override
    public void a(Object value) {
        activity.onSearchError((Throwable) value);
    }
}
