package cn.talnerex.moment.core.message;

import java.util.List;

public interface MessageService {
    void connect();

    /**
     * 服务是否就绪
     *
     * @return true:服务就绪
     */
    boolean isReady();

    /**
     * 发送消息
     * @param message 消息体
     * @return the message sent.
     */
    IMMessage send(IMMessage message);

    /**
     * 标记为已读
     */
    void markRead(long seqId);

    /**
     * 撤回消息
     *
     * @param message 撤回的消息
     */
    void recall(IMMessage message);

    /**
     * 删除消息
     */
    void delete(long seqId);


    f.c_2<List<IMMessage>> fetchHistory(long seqId, long limit);

}
