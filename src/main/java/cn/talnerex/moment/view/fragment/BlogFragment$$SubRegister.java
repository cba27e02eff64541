package cn.talnerex.moment.view.fragment;

public class BlogFragment$$SubRegister<T extends BlogFragment> implements cn.a.b.b.b_2<T> {

    @Override
    public void register(cn.a.b.b_2 bus, T target){
        // Maps bus event names to fragment methods: blog_deleted_event to onBlogDeleted,
        // profile_update to onProfileUpdate.
        bus.a(new BlogTitleArgAction(this, target, "onBlogDeleted(java.lang.String)"), "blog_deleted_event", cn.a.b.j.MAIN);
        bus.a(new BlogNoArgAction(this, target, "onProfileUpdate()"), "profile_update", cn.a.b.j.MAIN);
    }
}
