/*
 * Shared stateless action that passes each emitted Response to UserRepository.showSaveError;
 * upstream must emit Response objects or the cast fails.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import flow.functions.Action;

final class ConsumerStep implements Action {
	private static final ConsumerStep INSTANCE = new ConsumerStep();

	private ConsumerStep() {}

	public static Action get() {
		return INSTANCE;
	}

	@Override public void accept(Object o) {
		UserRepository.showSaveError((Response) o);
	}
}
