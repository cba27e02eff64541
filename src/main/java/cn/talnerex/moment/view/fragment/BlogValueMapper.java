/*
 * Stateless shared instance whose a(value) returns whatever the static BlogFragment.loadDrafts
 * returns for that value.
 */
package cn.talnerex.moment.view.fragment;

final class BlogValueMapper implements f.c.f_2 {
    private static final BlogValueMapper instance = new BlogValueMapper();

    private BlogValueMapper() { }

    public static f.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object value) {
        return BlogFragment.loadDrafts(value);
    }
}
