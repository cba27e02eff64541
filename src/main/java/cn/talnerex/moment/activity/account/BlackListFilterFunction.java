/*
 * Stateless, so shared; a casts its input to Boolean and returns whatever the static
 * BlackListActivity.extractList produces from it.
 */
package cn.talnerex.moment.activity.account;

final class BlackListFilterFunction implements f.c.f_2 {

    private static final BlackListFilterFunction INSTANCE =
            new BlackListFilterFunction();

    private BlackListFilterFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object resp) {
        return BlackListActivity.extractList((Boolean) resp);
    }

}
