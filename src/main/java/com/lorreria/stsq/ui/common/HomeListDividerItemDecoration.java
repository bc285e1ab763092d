/*
 * Draws a divider below every visible row of a RecyclerView. getItemOffsets reserves
 * DIVIDER_HEIGHT pixels under each child, and onDraw paints a rectangle of that height into the
 * gap across the list's padded width.
 */
package com.lorreria.stsq.ui.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorreria.stsq.R;

/**
 * 列表分割线: a 1px grey line under each row.
 */
public class HomeListDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Measured in pixels. Both the reserved offset and the drawn height use it, so the line
     * exactly fills the gap.
     */
    private static final int DIVIDER_HEIGHT = 1;

    /**
     * Created lazily on the first onDraw and reused after that.
     */
    private Paint mPaint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, so the first row has no line above it.
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour comes from resources, so the paint is made once a context is at hand.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider));
        }
        int left = parent.getPaddingLeft();
        // For example, with width 1080 and left and right padding of 16, the line runs from 16 to
        // 1064.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adds the bottom margin and the rounded translationY, so the line sits under the
            // row's margin and follows it while the row is animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, mPaint);
        }
    }
}
