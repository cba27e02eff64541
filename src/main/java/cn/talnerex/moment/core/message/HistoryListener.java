/*
 * BatchMessageListener marker that ChatSession holds weakly to receive peer-filtered message
 * lists.
 */
package cn.talnerex.moment.core.message;

public interface HistoryListener extends BatchMessageListener{
}
