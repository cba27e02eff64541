/*
 * Two plain states of an update, ongoing and completed, with no serialized codes.
 */
package cn.talnerex.moment.enums.event;

public enum UpdateStatus {
    UPDATE,
    COMPLETED,
}
