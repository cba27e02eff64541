/*
 * Adapter used by ImMessageManager.delete that calls deleteMessages with the conversation id
 * captured at creation and the incoming Long, returning its null result.
 */
package cn.talnerex.moment.core;

final class DeleteConversationFunc implements f.c.f_2 {

	private final ImMessageManager manager;
	private final long conversation;

	private DeleteConversationFunc(ImMessageManager manager, long conversation) {
		this.manager = manager;
		this.conversation = conversation;
	}

	public static f.c.f_2 of(ImMessageManager manager, long conversation) {
		return new DeleteConversationFunc(manager, conversation);
	}

	@Override
	public Object a(Object request) {
		return manager.deleteMessages(conversation, (Long) request);
	}
}
