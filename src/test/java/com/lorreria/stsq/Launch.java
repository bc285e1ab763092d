/*
 * Runs as a program or as a test. main runs the test through JUnitCore and exits with 0 on success
 * and 1 otherwise. The test waits for the home article list to fill, lays the window out at 1080 x
 * 1920 and prints the visible texts, indented by view depth. It then draws the decor view into a
 * bitmap of the same size and saves it as a PNG.
 */
package com.lorreria.stsq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does: the question-bank stand-in on a free local port, then
 * MainActivity under Robolectric against it; prints the texts on the main screen and writes a
 * screenshot to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        final RecyclerView articles = (RecyclerView) activity.findViewById(R.id.rv_home_article);
        // The adapter may not be set yet when the activity starts, so it is checked for null
        // before its items are counted.
        waitUntil(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // The window must be measured and laid out before it is drawn; the size matches the bitmap
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static void print(View view, String indent) {
        // Skips invisible and gone views together with their whole subtree; text views with empty
        // text print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
