// Stand-in for the StackLabel library (com.kongzue.stacklabelview): a label cloud that flows its
// labels left to right, wrapping to new lines; only the members the app calls.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.List;

public class StackLabel extends ViewGroup {

    private final int space;
    private OnLabelClickListener onLabelClickListener;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the spacing is set here, and the layout attributes reach the superclass but are
        // never read. The library's view reads its own styling attributes, such as text color,
        // text size and item margin, so in this stub those fall back to the fixed values below.
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** One TextView per label; replaces any earlier labels. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            final String label = labels.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setTextColor(Color.DKGRAY);
            tv.setPadding(space, space / 2, space, space / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(1, Color.LTGRAY);
            bg.setCornerRadius(space);
            tv.setBackground(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(index, v, label);
                    }
                }
            });
            addView(tv);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineRight = getPaddingLeft(), lineTop = getPaddingTop(), lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lineRight > getPaddingLeft() && lineRight + w + getPaddingRight() > maxWidth) {
                lineTop += lineHeight + space;
                lineRight = getPaddingLeft();
                lineHeight = 0;
            }
            lineRight += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            widest = Math.max(widest, lineRight - space);
        }
        int height = lineTop + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                y += lineHeight + space;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
