/*
 * Declares no members, so its instances carry no state or behaviour.
 */
package cn.talnerex.moment.util;

public final class EmptyHolder {
}
