/*
 * Empty package-private class with no fields or methods.
 */
package cn.talnerex.moment.view.im;

class PlaceholderHolder {
}
