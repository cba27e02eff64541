/*
 * Receives the name text when the name dialog is confirmed or closed.
 */
package cn.talnerex.moment.view;

public interface UserNameListener {
    void onConfirm(String value);
    void onCancel(String value);
}
