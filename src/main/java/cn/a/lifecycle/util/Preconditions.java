package cn.a.lifecycle.util;

public final class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        // The message comes from the caller. It is used only when the check fails.
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
