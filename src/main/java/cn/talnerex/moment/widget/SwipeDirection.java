/*
 * The directions a swipe may go: previous, next, both or none.
 */
package cn.talnerex.moment.widget;

public enum SwipeDirection {

    PREVIOUS,

    NEXT,

    BOTH,

    NONE
}
