package cn.talnerex.moment.ui.drawable;

/**
 * Told when a CrossFadeDrawable's transition has ended.
 */
public interface TransitionListener {

    void run();
}
