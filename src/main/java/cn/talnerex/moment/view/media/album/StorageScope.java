/*
 * Four storage scopes for image queries; the album fragment uses EXTERNAL.
 */
package cn.talnerex.moment.view.media.album;

public enum StorageScope {
    NONE,
    INTERNAL,
    EXTERNAL,
    ALL
}
