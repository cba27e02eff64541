package cn.talnerex.moment.view.media.album;

/**
 * Package-private class with no fields or methods beyond the default constructor.
 */
class Placeholder {
}
