package cn.talnerex.moment.core;

/**
 *
 * 账户登录结果的回调。
 */
public interface LoginListener {

    /**
     * 在这里处理回调结果。
     *
     * @param successful 表示是否登录成功。
     */
    public void onLoginResult(boolean successful);
}
