package com.lorreria.stsq.widget.babushkatext;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView built from pieces, each with its own text colour: add pieces, then display.
 */
public class BabushkaText extends TextView {

    /**
     * Kept in the order added; display shows them in that order.
     */
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * Drops all pieces; the shown text stays until the next display.
     */
    public void reset() {
        mPieces.clear();
    }

    /**
     * Joins the pieces in order, each in its colour, and shows the result.
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            // The span covers only the text just appended. Example: pieces "ab" then "cde" give
            // spans 0 to 2 and 2 to 5.
            int start = builder.length();
            builder.append(piece.text);
            // textColor is a resource id, resolved through the context on each display.
            // EXCLUSIVE_EXCLUSIVE keeps a colour from spreading to text inserted at either edge.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), piece.textColor)), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With no pieces the shown text becomes empty.
        setText(builder);
    }

    /**
     * One piece of text and its colour.
     */
    public static class Piece {

        private final String text;
        private final int textColor;

        private Piece(Builder builder) {
            this.text = builder.text;
            this.textColor = builder.textColor;
        }

        public static class Builder {
            private final String text;
            /**
             * Used when textColor is never called; like that argument, it is a resource id, not a
             * colour value.
             */
            private int textColor = android.R.color.black;

            public Builder(String text) {
                this.text = text;
            }

            /**
             * A colour resource, e.g. R.color.colorPrimary.
             */
            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
