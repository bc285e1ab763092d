// Stand-in for the StackLabel library's click callback (com.kongzue.stacklabelview).
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
