/*
 * A white text field with a clear button, built by inflating a layout into this RelativeLayout and
 * collecting its edit text and button into a holder. The constructor inflates the layout and binds
 * text, focus and click listeners first. It then applies XML attributes to the edit text, because
 * that step writes through the holder. Text is read and written through the inner edit text.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.talnerex.moment.R;

public class ClearEditText extends RelativeLayout {

    ClearEditViews holder;
    TextWatcher textWatcher;

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(context, attrs);
    }

    public String getText() {
        return holder.editText.getText().toString();
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // These defaults apply when an attribute is absent: no practical length limit, an empty
        // hint, plain text input and a Done action key.
        int maxLength = Integer.MAX_VALUE;
        String hint = "";
        int inputType = InputType.TYPE_CLASS_TEXT;
        int imeOptions = EditorInfo.IME_ACTION_DONE;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoDeleteEditText);
        int count = array.getIndexCount();
        // Only indices present in the XML are visited, so unset attributes keep their defaults.
        // Index 4 feeds the IME options, 3 the input type, 2 the maximum length and 1 the hint;
        // any other index is ignored.
        for (int i = 0; i < count; i++) {
            // attribute indices within R.styleable.AutoDeleteEditText
            int index = array.getIndex(i);
            if (index == 4) {
                imeOptions = array.getInt(index, imeOptions);
            } else if (index == 3) {
                inputType =  array.getInt(index, inputType);
            } else if (index == 2) {
                maxLength = array.getInt(index, maxLength);
            } else if (index == 1) {
                hint = array.getString(index);
            }
        }
        // The collected values are already copied into locals, so the typed array can be recycled
        // before they are applied.
        array.recycle();
        holder.editText.setImeOptions(imeOptions);
        holder.editText.setInputType(inputType);
        // The length filter replaces any filters set by the inflated layout.
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        holder.editText.setHint(hint);
        holder.editText.setBackgroundResource(android.R.color.white);
        this.setBackgroundResource(android.R.color.white);

    }

    private void initView() {
        View.inflate(getContext(), R.layout.vw_edit_with_delete, this);
        holder = createHolder(this);
        bindListeners();
    }

    public ClearEditViews getHolder() {
        return holder;
    }

    public void setText(String text) {
        holder.editText.setText(text);
        // Moving the selection to the text length puts the cursor after the last character.
        holder.editText.setSelection(holder.editText.length());
    }

    private ClearEditViews createHolder(View view) {
        ClearEditViews holder;
        try {
            holder = new ClearEditViews(this);
            holder.editText = (EditText) view.findViewById(R.id.cetv_edit);
            holder.clearButton = (ImageView) view.findViewById(R.id.cetv_btn_clear);
            holder.contentView = view;
        } catch (Exception e) {
            e.printStackTrace();
            holder = null;
        }
        return holder;
    }

    private void bindListeners() {
        holder.editText.addTextChangedListener(new ClearTextWatcher(this));
        holder.editText.setOnFocusChangeListener(new ClearFocusListener(this));
        holder.clearButton.setOnClickListener(new ClearClickListener(this));
    }
}
