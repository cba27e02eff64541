package cn.talnerex.moment.activity;

/** The main screen from the app's start, for the people tests of other packages. */
public final class PeopleMainTestAccess {
    private PeopleMainTestAccess() {
    }

    public static MainActivity startMain() throws Exception {
        return PeopleMainTest.startMain();
    }
}
