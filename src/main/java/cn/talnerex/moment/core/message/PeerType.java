/*
 * Kind of conversation partner; ChatSession maps it to a MessageScope, matches group peers by
 * group id and all others by sender id.
 */
package cn.talnerex.moment.core.message;

public enum PeerType {
    INVALID,
    C2C,
    GROUP,
    SYSTEM
}
