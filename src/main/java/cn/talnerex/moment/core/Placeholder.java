/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.talnerex.moment.core;

class Placeholder {
}
