package cn.a.lifecycle;

/**
 * Extends IllegalStateException, so code catching that type also catches this one.
 */
public class LifecycleException extends IllegalStateException {

    public LifecycleException(String message) {
        super(message);
    }
}
