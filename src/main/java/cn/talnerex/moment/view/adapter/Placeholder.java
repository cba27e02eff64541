/*
 * Empty package-private class with no members or behavior.
 */
package cn.talnerex.moment.view.adapter;

class Placeholder {

}
