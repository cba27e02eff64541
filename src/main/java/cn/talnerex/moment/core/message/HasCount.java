/*
 * Exposes a single int count, which CountSerializer uses as the whole written form of an object.
 */
package cn.talnerex.moment.core.message;

public interface HasCount {
    int count();
}
