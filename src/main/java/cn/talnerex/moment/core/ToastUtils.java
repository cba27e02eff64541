package cn.talnerex.moment.core;

/**
 * Another name of ToastUtil, under which some screens call it; every method is ToastUtil's.
 */
public class ToastUtils extends ToastUtil {
}
