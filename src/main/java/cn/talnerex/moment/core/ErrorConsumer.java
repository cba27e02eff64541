/*
 * Shared error action for pipelines: each Throwable it receives is handed to
 * UserRepository.showError.
 */
package cn.talnerex.moment.core;

import flow.functions.Action;

final class ErrorConsumer implements Action {
	private static final ErrorConsumer INSTANCE = new ErrorConsumer();

	private ErrorConsumer() {}

	public static Action get() {
		return INSTANCE;
	}

	@Override public void accept(Object o) {
		UserRepository.showError((Throwable) o);
	}
}
