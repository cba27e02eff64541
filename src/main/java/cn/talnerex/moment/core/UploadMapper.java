/*
 * Second step of the send chain: it swaps each delivered message for the manager's upload chain,
 * which uploads image or video elements first.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.IMMessage;

final class UploadMapper implements f.c.f_2 {

	private final ImMessageManager manager;

	private UploadMapper(ImMessageManager manager) {
		this.manager = manager;
	}

	public static f.c.f_2 of(ImMessageManager manager) {
		return new UploadMapper(manager);
	}

	@Override
	public Object a(Object request) {
		return manager.createUploadChain((IMMessage) request);
	}
}
