/*
 * Lets an implementor be told whether refreshing is switched on or off.
 */
package cn.talnerex.moment.activity.account;

public interface RefreshCallback {
    void setRefreshing(boolean refreshing);
}
