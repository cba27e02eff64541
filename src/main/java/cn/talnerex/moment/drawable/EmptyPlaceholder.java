/*
 * Declares an empty package-private class with no members.
 */
package cn.talnerex.moment.drawable;

class EmptyPlaceholder {
}
