/*
 * RelativeLayout holding one left-aligned TextView used as a title, which is built in code and
 * styled from the AttributeItem styleable. Every constructor chains to the three-argument one,
 * which reads the attributes once in initViews; the public setters later change that same TextView
 * directly.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talnerex.moment.R;

public class NameTextLayout extends RelativeLayout {
    protected TextView nameView;
    private LayoutParams layoutParams;

    public NameTextLayout(Context context) {
        this(context,null);
    }

    public NameTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs,defStyleAttr);
    }

    private void initViews(Context context,AttributeSet attrs,int defStyleAttr) {
        nameView = new TextView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        nameView.setId(R.id.tv_item_title);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttributeItem,defStyleAttr,0);
        // getIndexCount counts only the attributes actually set, so each local default below stays
        // when its attribute is absent.
        final int N = a.getIndexCount();
        Drawable iconLeft=null;
        CharSequence text="";
        ColorStateList namTextColor = null;
        // The default 14 is applied below as raw pixels, not scaled pixels, because the size is
        // set with COMPLEX_UNIT_PX.
        int nameTextSize = 14;
        int namePadding = 0;
        // getIndex yields the styleable index; indices 0 to 4 feed the icon, text, color, size and
        // padding in that order, and any other index is skipped.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if(attr == 0){
                iconLeft = a.getDrawable(attr);
            }else if(attr == 1){
                text = a.getText(attr);
            }else if(attr == 2){
                namTextColor = a.getColorStateList(attr);
            }else if(attr == 3){
                nameTextSize = a.getDimensionPixelSize(attr,nameTextSize);
            }else if(attr == 4){
                namePadding = a.getDimensionPixelSize(attr, namePadding);
            }
        }
        // Recycled before the collected values are applied; the TypedArray must not be read after
        // this point.
        a.recycle();

        nameView.setCompoundDrawablesWithIntrinsicBounds(iconLeft, null, null, null);
        nameView.setText(text);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,nameTextSize);
        // The color is set only when given, so otherwise the TextView keeps its default color.
        if(namTextColor!=null)
            nameView.setTextColor(namTextColor);
        nameView.setCompoundDrawablePadding(namePadding);
        addView(nameView,layoutParams);
    }

    /**
     * 设置标题Icon
     */
    public void setNameIcon(Drawable drawable){
        nameView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
    /**
     * 设置标题Icon
     */
    public void setNameIcon(int resourceId){
        // A resource id of 0 means no drawable for the top, right and bottom sides.
        nameView.setCompoundDrawablesWithIntrinsicBounds(resourceId,0,0,0);
    }

    /**
     * 设置文案
     */
    public void setNameText(CharSequence text){
        nameView.setText(text);
    }
    /**
     * 设置文案
     */
    public void setNameText(int resourceId){
        nameView.setText(resourceId);
    }

    /**
     * 设置文本颜色
     */
    public void setNameTextColor(ColorStateList colorStateList){
        // Null is rejected with a clear message here, before the value reaches the TextView.
        if(colorStateList==null)
            throw new NullPointerException("ColorStateList can not be null!");
        nameView.setTextColor(colorStateList);
    }
    /**
     * 设置文本颜色
     */
    public void setNameTextColor(int color){
        nameView.setTextColor(color);
    }

    /**
     * 设置文本大小
     */
    public void setNameTextSize(int size){
        // Unlike the attribute path, this goes through setTextSize(float), so the size is in
        // scaled pixels rather than raw pixels.
        nameView.setTextSize(size);
    }

    /**
     * 设置ICON和文本之间的距离
     */
    public void setTextDrawablePadding(int padding){
        nameView.setCompoundDrawablePadding(padding);
    }
}
