/*
 * Callback for item clicks, passing the position, the clicked view and the bound model.
 */
package com.lorreria.stsq.ui.common;

import android.view.View;

/**
 * ClassName: OnItemClickListener
 */
public interface OnItemClickListener {
    public void onItemClick(int position, View v, Object model);
}
