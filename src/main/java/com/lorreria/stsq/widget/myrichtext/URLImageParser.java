package com.lorreria.stsq.widget.myrichtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Image getter for Html.fromHtml: returns an empty placeholder at once, loads the image with
 * Glide off the main thread, then puts the bitmap into the placeholder and redraws the TextView.
 * A relative src is resolved against the base address.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView textView;
    private final String base;

    public URLImageParser(TextView textView, String base) {
        this.textView = textView;
        this.base = base;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html.fromHtml needs a drawable at once. This one has zero bounds until the bitmap
        // arrives, so it takes no space.
        final UrlDrawable placeholder = new UrlDrawable();
        // Glide calls onResourceReady on the main thread, so the TextView can be changed there.
        Glide.with(textView.getContext()).load(resolve(source)).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // 图片比文本区域宽时按比例缩小
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // A width of 0 means the view is not laid out yet, so the image keeps its own
                // size. Example: a 1200x800 image in a 600 wide text area becomes 600x400.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                placeholder.bitmap = resource;
                // The bounds are set before the redraw, which reads them to size the span.
                placeholder.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView measure the image span anew.
                textView.setText(textView.getText());
            }
        });
        return placeholder;
    }

    /**
     * An absolute src (http://...) stays as it is; any other is taken relative to the base.
     */
    private String resolve(String source) {
        try {
            return new URL(new URL(base), source).toString();
        } catch (MalformedURLException e) {
            return source;
        }
    }

    /**
     * Placeholder drawable: empty until the bitmap arrives, then draws it into its bounds.
     */
    private static class UrlDrawable extends Drawable {

        /**
         * The filter flag smooths the bitmap when it is scaled to the bounds.
         */
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap bitmap;

        UrlDrawable() {
            setBounds(0, 0, 0, 0);
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, getBounds(), paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, since nothing is drawn until the bitmap arrives.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
