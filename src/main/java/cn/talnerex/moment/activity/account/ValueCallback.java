/*
 * Single-method callback that receives one boolean value each time it is notified.
 */
package cn.talnerex.moment.activity.account;

public interface ValueCallback {
    void onValueChanged(boolean bool);
}
