package cn.talnerex.moment.core;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.util.EmptySubscriber;

import java.util.List;

/**
 * Finishes friend-list loading; error and normal completion run the same steps.
 */
class FriendListCallback extends EmptySubscriber<List<FriendInfo>> {

	final CoreService service;

	FriendListCallback(CoreService service) {
		this.service = service;
	}

	@Override
	public void a_() {
		MomentApplication.getComponent().getEventBus().post("update_friend_list", new Object[0]);
		service.active.set(true);
		UserRepository.syncAllUsers();
		// No friend store of the first commit holds a loaded flag: nothing reads one.
	}

	@Override
	public void a(Throwable e) {
		super.a(e);
		// A failed load still sets the loaded flags and syncs users, even without new data.
		a_();
	}
}
