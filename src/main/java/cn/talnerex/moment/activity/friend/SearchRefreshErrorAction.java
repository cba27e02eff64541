package cn.talnerex.moment.activity.friend;

/**
 * Error callback that casts the received value to Throwable and passes it to
 * SearchFriendActivity.onLoadError. Values of other types fail the cast.
 */
final class SearchRefreshErrorAction implements f.c.b_2 {
    private final SearchFriendActivity activity;

    private SearchRefreshErrorAction(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SearchFriendActivity activity) {
        return new SearchRefreshErrorAction(activity);
    }

    @Override
    public void a(Object value) {
        activity.onLoadError((Throwable) value);
    }
}
