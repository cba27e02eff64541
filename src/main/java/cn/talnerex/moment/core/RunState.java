/*
 * Two states; UserHandle starts STOPPED, and isRunning is true only for RUNNING.
 */
package cn.talnerex.moment.core;

public enum RunState {
    RUNNING,
    STOPPED
}
