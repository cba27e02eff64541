/*
 * Subscribes a BlogFragment to the "blog_deleted_event" and "profile_update" topics under
 * ThreadMode.MAIN, each action holding the target and a method signature string.
 */
package cn.talnerex.moment.view.fragment;

public class BlogFragment$$SubRegister<T extends BlogFragment> implements cn.a.b.subscriber.Registrar<T> {

    @Override
    public void register(cn.event.bus.EventBus bus, T target){
        bus.subscribe(new BlogTitleArgAction(this, target, "onBlogDeleted(java.lang.String)"), "blog_deleted_event", cn.event.bus.ThreadMode.MAIN);
        bus.subscribe(new BlogNoArgAction(this, target, "onProfileUpdate()"), "profile_update", cn.event.bus.ThreadMode.MAIN);
    }
}
