package cn.talnerex.moment.widget;

/**
 * Receives live text changes as well as the final submitted text.
 */
public interface TextSubmitListener {
    /**
     * Called with the submitted text.
     *
     * @param text The text
     * @return whether the listener handled the text
     */
    boolean onSubmit(String text);

    /**
     * Called when the text is changed
     *
     * @param text The text
     */
    void onTextChange(String text);
}
