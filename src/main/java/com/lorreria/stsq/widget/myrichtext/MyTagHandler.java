package com.lorreria.stsq.widget.myrichtext;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler for the table tags that Html.fromHtml leaves out: each table row ends a line and the
 * cells of a row are separated by " | ".
 */
public class MyTagHandler implements Html.TagHandler {

    /**
     * Whether the current row already has a cell, so the next cell needs a separator.
     */
    private boolean cellInRow;

    public MyTagHandler(Context context) {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("tr".equalsIgnoreCase(tag)) {
            // Both the opening and the closing tr reset it, so the first cell of each row gets no
            // separator.
            cellInRow = false;
            // 每行结束换行
            if (!opening && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                // Only added when the text does not already end a line, so rows add no blank
                // lines.
                output.append('\n');
            }
        } else if ("td".equalsIgnoreCase(tag) || "th".equalsIgnoreCase(tag)) {
            if (opening) {
                if (cellInRow) {
                    // Example: cells A, B and C give "A | B | C".
                    output.append(" | ");
                }
                cellInRow = true;
            }
        }
    }
}
