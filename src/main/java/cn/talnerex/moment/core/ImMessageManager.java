/*
 * Manages one user's instant messages: sending, history paging, recall, read marking and
 * conversation deletion, backed by rawDao and tempDao. Most public operations first check isReady,
 * which compares the default login session's uid with userId. A send runs deliver, then
 * createUploadChain, then createSendObservable, which leads to sendSms and SmsResponseCallback.
 * The outcome comes back to onSendSuccess or onSendError through small adapter classes. Failed
 * sends wait in pendingMessages until the next connect sends them again, and setListener must be
 * called before any send because deliver and onSendSuccess call the listener without a null check.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;

import cn.talnerex.moment.core.database.dao.IMMessageRawDao;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao$Properties;
import cn.talnerex.moment.core.database.dao.MessageTempDao;
import cn.talnerex.moment.core.database.dao.MessageTempDao$Properties;
import cn.talnerex.moment.core.message.CountSerializer;
import cn.talnerex.moment.core.message.FileElem;
import cn.talnerex.moment.core.message.FileIdElem;
import cn.talnerex.moment.core.message.HasCount;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.message.MessageService;
import cn.talnerex.moment.core.net.PacketType;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.model.ProfileInfo;
import cn.talnerex.moment.util.CursorHelper;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ImMessageManager implements MessageService {

	/**
	 * Owner of this manager; isReady and sendSms compare against it, and send copies it into each
	 * outgoing message as the sender id.
	 */
	private final int userId;

	/**
	 * Receives dispatchStatus from deliver and dispatchReceive from onSendSuccess.
	 */
	private MessageManager listener;

	/**
	 * Turns outgoing packets into text in sendSms; built with CountSerializer attached for
	 * HasCount types.
	 */
	private final com.a.a.k gson = new com.a.a.t()
			.a()
			.a(HasCount.class, CountSerializer.INSTANCE).b();

	private final IMMessageRawDao rawDao;
	/**
	 * Holds a message from deliver until onSendSuccess removes it by seq id; queryRawRows reads
	 * this table together with message_raw.
	 */
	private final MessageTempDao tempDao;

	/**
	 * Queued messages which will be send after IM session connected.
	 */
	private final Queue<IMMessage> pendingMessages = new ConcurrentLinkedQueue<IMMessage>();
	/**
	 * Set on the first connect so startDelivery runs once per manager; read and written only
	 * inside the synchronized connect.
	 */
	private boolean started = false;

	/**
	 * Create a new IM instance.
	 *
	 * @param userId              The user ID.
	 */
	public ImMessageManager(int userId, IMMessageRawDao rawDao, MessageTempDao tempDao) {
		this.userId = userId;
		this.rawDao = rawDao;
		this.tempDao = tempDao;
	}

	/**
	 * Set the listener for message manager.
	 *
	 * @param listener The listener.
	 */
	public void setListener(MessageManager listener) {
		this.listener = listener;
	}

	@Override
	public boolean isReady() {
		// Only a login session whose uid equals userId counts as ready; with no session, or
		// another user's session, the result is false.
		UserHandle loginSession = SessionManager.getDefaultInstance().getLoginSession();
		return loginSession != null && loginSession.getUid() == userId;
	}

	final IMMessage deliver(IMMessage message) {
		UserHandle loginSession = SessionManager.getDefaultInstance().getLoginSession();
		// Throwing NotRunningException here fails the send chain early, and onSendError recognizes
		// that type and drops the message instead of re-queuing it.
		if (!isReady() || loginSession == null || loginSession.getUid() != userId) {
			throw new NotRunningException("User not running.");
		}
		// The raw form is passed to tempDao first, then the listener gets dispatchStatus, and the
		// same message is returned to continue the chain.
		ProfileInfo profileInfo = new ProfileInfo(message.toRaw());
		tempDao.c(profileInfo);
		listener.dispatchStatus(message);
		return message;
	}

	/**
	 * Stamps the message, then runs DeliverMapper, UploadMapper and SendMapper in that order on
	 * the app scheduler, ending in SendSuccessAction or SendErrorAction. The stamped message is
	 * returned whatever the chain's outcome; null means the manager was not ready and nothing was
	 * started or queued.
	 */
	@Override
	public IMMessage send(IMMessage message) {
		if (!isReady()) {
			return null;
		}
		message.setSenderId(userId);
		// State is 0 here and becomes 1 once SmsResponseCallback accepts the server reply.
		message.setState(0);
		message.setRead(true);
		message.setTimestamp(TimeUtils.getServerTime());
		// save msg infos
		f.c_2.b(message)
				.d(DeliverMapper.of(this))
				.c(UploadMapper.of(this))
				.c(SendMapper.of(this))
				.b(SchedulerUtils.getAppScheduler())
				.a(SchedulerUtils.getAppScheduler())
				.a(SendSuccessAction.of(this, message), SendErrorAction.of(this, message));

		return message;
	}

	/**
	 * This will be invoked if message send success.
	 *
	 * @param prevMessage  The previous message.
	 * @param latestMessage The latest message.
	 */
	void onSendSuccess(IMMessage prevMessage, IMMessage latestMessage) {
		// A negative row id from rawDao leaves the tempDao copy in place; only a non-negative one
		// removes it by seq id.
		long rowId = rawDao.c(prevMessage.toRaw());
		if (rowId >= 0) {
			tempDao.d(prevMessage.getSeqId());
		}
		// The listener gets the message produced by the reply, not prevMessage.
		listener.dispatchReceive(latestMessage);
	}

	/**
	 * This will be invoked if message send error.
	 *
	 * @param message   The message.
	 * @param throwable The throwable.
	 */
	void onSendError(IMMessage message, Throwable throwable) {
		// not running...
		if (throwable instanceof NotRunningException) {
			// Not-running failures drop the message; any other error, such as a failed upload or a
			// ResponseException, puts it back in pendingMessages for the next connect.
			return;
		}
		// re-enqueue message
		enqueue(message);
	}

	/**
	 * Picks the upload step from the element type: FileIdElem goes through uploadImage and
	 * UploadImageFunc, MJpegImageElem through uploadVideo and UploadVideoFunc, and any other
	 * element keeps the chain built from the message. On success the upload functions return that
	 * chain, so SendMapper still receives the message.
	 */
	final f.c_2<? extends IMMessage> createUploadChain(IMMessage message) {
		f.c_2 uploadChain = f.c_2.b(message);
		if (message.getElem() instanceof FileIdElem) {
			FileIdElem request = (FileIdElem) message.getElem();
			uploadChain = uploadImage(request).c(
					UploadImageFunc.of(request, uploadChain));
		} else if (message.getElem() instanceof MJpegImageElem) {
			MJpegImageElem request = (MJpegImageElem) message.getElem();
			uploadChain = uploadVideo(request).c(UploadVideoFunc.of(request, uploadChain));
		}
		return uploadChain;
	}

	static f.c_2 onImageUploaded(FileIdElem request,
								 f.c_2 uploadChain, String fileId) {
		// An empty fileId swaps in a chain carrying an IOException, which reaches onSendError and
		// re-queues the message; otherwise the element switches from the local file to the server
		// id.
		if (StringUtils.isEmpty(fileId)) {
			uploadChain = f.c_2.b(new IOException("Upload file failed."));
		} else {
			request.setFileId(fileId);
			request.setFile(null);
		}
		return uploadChain;
	}

	static f.c_2 onVideoUploaded(MJpegImageElem request,
								 f.c_2 uploadChain, MJpegImageAttachment attachment) {
		// A null attachment fails the same way as an empty image id; otherwise every server-side
		// field is copied in and the element is marked not local.
		if (attachment == null) {
			uploadChain = f.c_2.b(new IOException("Upload file failed."));
		} else {
			request.setAudio(attachment.getAudio());
			request.setSmallMJpegImage(attachment.getSmallVideo());
			request.setBigMJpegImage(attachment.getBigVideo());
			request.setThumbnail(attachment.getThumbnail());
			request.setLocal(false);
			request.setFile(null);
		}
		return uploadChain;
	}

	final f.c_2<IMMessage> createSendObservable(IMMessage message) {
		// The chain is built from SendSmsAction, which passes this message and the chain's
		// subscriber to sendSms.
		return f.c_2.a(SendSmsAction.of(this, message));
	}

	/**
	 * Reports through the subscriber instead of throwing: NotRunningException when not ready or
	 * when the login session no longer matches userId, otherwise whatever SmsResponseCallback
	 * reports.
	 */
	void sendSms(final IMMessage message, final f.l subscriber) {
		if (!isReady()) {
			subscriber.a(new NotRunningException("User not running."));
			return;
		}
		// The same fresh UUID goes into the packet as its id and is passed to newRequest along
		// with the serialized text.
		String reqId = StringUtils.randomUuid();
		Map<String, Object> packet = new HashMap<String, Object>();
		packet.put("id", reqId);
		packet.put("cmd", "sendsms");
		packet.put("pt", PacketType.REQUEST);
		packet.put("user_id", userId);
		UserHandle loginSession = SessionManager.getDefaultInstance().getLoginSession();
		if (loginSession == null || loginSession.getUid() != userId) {
			subscriber.a(new NotRunningException("User not running."));
			return;
		}
		// The session token comes from the login session just checked against userId.
		packet.put("session", loginSession.getLoginSession());
		packet.put("data", message);
		String data = gson.a(packet);
		SocketManager.getInstance().newRequest(reqId, data).enqueue(
				new SmsResponseCallback(this, subscriber, message));
	}

	/**
	 * Get the history records.
	 *
	 * @param conversation The id of the conversation.
	 * @param timestamp    Get the history records earlier than this timestamp. {@code 0} represent the latest.
	 * @return The Observable you can subscribe to.
	 */
	@Override
	public f.c_2<List<IMMessage>> fetchHistory(long conversation, long timestamp) {
		// When not ready, the caller gets a chain carrying IllegalStateException rather than null.
		if (!isReady()) {
			return f.c_2.b(new IllegalStateException("The IM session is not ready!!!"));
		}
		// Rows come from queryRawRows, are expanded by cursorToMessages, parsed with parseMessage
		// and checked with isNotNull.
		return f.c_2.b(conversation)
				.d(QueryMessagesFunc.of(this, timestamp))
				.c(CursorMapper.getInstance())
				.d(CursorToMessageMapper.of(this))
				.b(NonNullFilter.getInstance())
				.d();
	}

	/**
	 * Query the raw row data.
	 *
	 * @param timestamp    The timestamp.
	 * @param conversation The conversation ID.
	 * @return The raw row data.
	 */
	final Cursor queryRawRows(long timestamp, Long conversation) {
		// Queries message_raw and message_temp together, keeping rows matching the conversation id
		// under either direction and group_id 0, takes the newest 25 and re-sorts them oldest
		// first. A timestamp of 0 or less adds no time bound and binds the id twice; for example,
		// 1500 adds the Timestamp column's less-than test and binds the id, the id, then 1500.
		String conversationIdString = String.valueOf(conversation);
		boolean hasTimestamp = timestamp > 0;
		String unionAll = "SELECT * FROM(SELECT * FROM(SELECT * FROM message_raw UNION ALL SELECT * FROM message_temp)  WHERE ((direction=0 AND receiver_id=?) OR (direction=1 AND sender_id=?)) AND group_id=0 %s  ORDER BY timestamp DESC LIMIT 25) ORDER BY timestamp;";
		String where = String.format(unionAll,
				hasTimestamp ? "AND " + IMMessageRawDao$Properties.Timestamp.e + "<?" : "");
		String[] selectionArgs = hasTimestamp ? new String[]{conversationIdString, conversationIdString, String.valueOf(timestamp)} : new String[]{conversationIdString, conversationIdString};
		return rawDao.n().rawQuery(where, selectionArgs);
	}

	static f.c_2 cursorToMessages(Cursor cursor) {
		return CursorHelper.toObservable(cursor, true);
	}

	static Boolean isNotNull(IMMessage message) {
		return message != null;
	}

	/**
	 * Parse a intermediate object into {@link IMMessage}.
	 *
	 * @param cursor The intermediate object.
	 * @return The IM message object.
	 */
	IMMessage parseMessage(Cursor cursor) {
		// Offset 0 is read with rawDao even for message_temp rows, so both tables need the same
		// column order for the UNION ALL and this read to line up.
		return rawDao.readEntity(cursor, 0).toMessage();
	}

	/**
	 * Recall an {@link IMMessage}.
	 *
	 * @param message The message to recall.
	 */
	@Override
	public void recall(IMMessage message) {
		if (!isReady()) {
			return;
		}
		// Marks the message read, then deletes only its rawDao copy on the app scheduler;
		// EmptySubscriber ignores the result.
		message.setRead(true);
		f.c_2.b(message).d(DeleteMessageFunc.of(this)).b(
				SchedulerUtils.getAppScheduler()).b(new EmptySubscriber());
	}

	final Object deleteMessage(IMMessage message) {
		if (isReady()) {
			rawDao.e(message.toRaw());
		}
		// Always returns null; the chain value carries nothing.
		return null;
	}

	@Override
	public void markRead(long conversation) {
		if (!isReady()) {
			return;
		}
		// The count from countUnread is tested by isPositive, and ReadStateSubscriber posts
		// READ_STATE_UPDATED on the event bus.
		f.c_2.b(conversation).d(CountUnreadFunc.of(this)).b(
				PositiveCheckFunc.getInstance()).b(SchedulerUtils.getAppScheduler()).b(
				new ReadStateSubscriber(this));
	}

	/**
	 * Count the unread message count for the specified conversation.
	 *
	 * @param conversation The conversation id.
	 * @return The unread message count.
	 */
	Integer countUnread(Long conversation) {
		// rawDao.markRead's result is taken as the count; when not ready the result is 0, which
		// isPositive turns into false.
		return isReady() ? rawDao.markRead(conversation) : 0;
	}

	static Boolean isPositive(Integer count) {
		return count > 0;
	}

	@Override
	public void delete(long conversation) {
		if (isReady()) {
			// The id is both captured in DeleteConversationFunc and emitted, and
			// ClearCacheSubscriber receives the outcome.
			f.c_2.b(conversation).d(
					DeleteConversationFunc.of(this, conversation))
					.b(SchedulerUtils.getAppScheduler()).b(new ClearCacheSubscriber(this));
		}
	}

	Object deleteMessages(long conversation, Long conversationIdString) {
		// Raw rows match when the conversation id is the sender or the receiver, while temp rows
		// match on receiver id only.
		rawDao.l().whereOr(IMMessageRawDao$Properties.SenderId.a(conversation),
							IMMessageRawDao$Properties.ReceiverId.a(conversation)).b().b();
		tempDao.l().a(MessageTempDao$Properties.ReceiverId.a(conversation)).b().b();
		return null;
	}

	private f.c_2<String> uploadImage(FileElem fileElem) {
		File file = fileElem.getFile();
		// The file goes to AppDirs.retain before PageOnSubscribe is built with the user id and
		// element, on the app scheduler.
		AppDirs.retain(file);
		int userId = this.userId;
		return f.c_2
				.a(new PageOnSubscribe(this, userId, fileElem))
				.b(SchedulerUtils.getAppScheduler());
	}

	private f.c_2<MJpegImageAttachment> uploadVideo(MJpegImageElem elem) {
		File file = elem.getFile();
		// Same steps as uploadImage, with ProfileOnSubscribe producing the attachment.
		AppDirs.retain(file);
		int userId = this.userId;
		return f.c_2
				.a(new ProfileOnSubscribe(this, userId, elem))
				.b(SchedulerUtils.getAppScheduler());
	}

	private synchronized void enqueue(IMMessage message) {
		// The queue is a concurrent queue, and messages wait in it until connect drains them.
		pendingMessages.offer(message);
	}

	@Override
	public synchronized void connect() {
		// startDelivery runs only on the first connect; later calls only drain the queue.
		if (!started) {
			started = true;
			startDelivery();
		}
		Queue<IMMessage> queue = this.pendingMessages;
		while (!queue.isEmpty()) {
			// Each queued message is polled and sent again; if the manager is not ready, send
			// returns null and the message is not re-queued.
			send(queue.poll());
		}
	}


	private void startDelivery() {
		// ReadStateListener calls flushPending, which resets tempDao states when the manager is
		// ready.
		f.c_2.a(
				ReadStateListener.of(this))
				.b(SchedulerUtils.getAppScheduler())
				.c();
	}

	void flushPending(f.l subscriber) {
		if (!isReady()) {
			return;
		}
		tempDao.resetStates();
	}
}
