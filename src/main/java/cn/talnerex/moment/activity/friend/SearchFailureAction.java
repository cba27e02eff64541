package cn.talnerex.moment.activity.friend;

/**
 * Stateless error callback shared through one INSTANCE. It casts the value to Throwable and passes
 * it to the static SearchFriendActivity.logError.
 */
final class SearchFailureAction implements f.c.b_2 {
    private static final SearchFailureAction INSTANCE = new SearchFailureAction();

    private SearchFailureAction() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        SearchFriendActivity.logError((Throwable) value);
    }
}
