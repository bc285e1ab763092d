/*
 * Static helpers that change a view's visibility only when the view is in a different state, plus
 * a check for whether it is visible.
 */
package com.lorreria.stsq.ui.common;

import android.view.View;

public class ViewUtils {


    /**
     * Uses INVISIBLE, so the view keeps its layout space; a GONE view stays GONE.
     */
    public static void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void showView(View view) {
        if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isShowView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Takes any number of views; only the visible ones become GONE, and INVISIBLE ones are left
     * unchanged.
     */
    public static void goneView(View... views) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
