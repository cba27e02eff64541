/*
 * Single-method callback, onDone, taking no arguments and returning nothing.
 */
package cn.talnerex.moment.view.adapter;

public interface PrivacyCallback {
    void onDone();
}
