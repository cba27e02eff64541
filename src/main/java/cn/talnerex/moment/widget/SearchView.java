package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talnerex.moment.R;

/**
 * Search box. Every text change reaches the listener's onTextChange a short delay after typing
 * stops (a newer change restarts the delay), and the keyboard's search key reaches onSubmit. The
 * box shows android:hint from the layout.
 */
public class SearchView extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener {

    /** Delay between the last text change and the search. */
    private static final long SEARCH_DELAY_MS = 300;

    private final EditText editText;
    private final Runnable searchRunnable = SearchViewRunnable.create(this);
    private TextSubmitListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        editText = (EditText) findViewById(R.id.search_edit);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        if (hint != null) {
            editText.setHint(hint);
        }
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    public void setOnQueryChangeListener(TextSubmitListener listener) {
        this.listener = listener;
    }

    private String getQuery() {
        return editText.getText().toString();
    }

    /**
     * Hands the current text to the listener's onTextChange.
     */
    void performSearch() {
        if (listener != null) {
            listener.onTextChange(getQuery());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, SEARCH_DELAY_MS);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
            return listener.onSubmit(getQuery());
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(searchRunnable);
        super.onDetachedFromWindow();
    }
}
