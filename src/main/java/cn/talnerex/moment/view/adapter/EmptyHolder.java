/*
 * Declares a package-private class with no fields, methods or constructors of its own.
 */
package cn.talnerex.moment.view.adapter;

class EmptyHolder {
}
