/*
 * Kinds of chat events, from new messages and sending to read-state updates, with no codes
 * attached.
 */
package cn.talnerex.moment.enums.event;

public enum  ChatEventType {

    NEW_MESSAGES,

    SENDING,

    UPDATED,

    TOP,

    NEW_FRIEND,

    CLEAR,

    READ_STATE_UPDATED,

    ;

}
