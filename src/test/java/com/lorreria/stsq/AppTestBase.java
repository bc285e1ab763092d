package com.lorreria.stsq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreria.stsq.mvp.model.dao.DaoSession;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.questionbank.QuestionBankServer;

/**
 * Runs the real app (QbApplication, Dagger components, greenDAO, Retrofit) against the
 * question-bank stand-in, started once on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test class in the JVM.
     */
    private static QuestionBankServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Port 0 lets the system pick a free port; baseUrl() reports the real one.
            server = QuestionBankServer.start(0);
            // Both base URLs point at the same server, so API answers and article pages come from
            // it. Screens read them when started.
            System.setProperty("stsq.server.base.url", server.baseUrl());
            System.setProperty("stsq.article.base.url", server.baseUrl());
        }
    }

    /** A fresh EventBus per test, so screens of earlier tests receive no events. */
    @Before
    public void resetEventBus() throws Exception {
        // Clearing EventBus's cached default instance makes the next getDefault() build a new bus.
        // This relies on the private field name defaultInstance.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Screens started after this get an HTTP error (404) for every request to the server. */
    protected static void serverFails() {
        // The added path segment makes every request hit an unknown path on the same server.
        // Screens already started keep their old base.
        System.setProperty("stsq.server.base.url", server.baseUrl() + "missing/");
    }

    /**
     * Runs after every test, so a failing server never carries over into the next test.
     */
    @After
    public void serverAnswers() {
        System.setProperty("stsq.server.base.url", server.baseUrl());
    }

    protected static String baseUrl() {
        return server.baseUrl();
    }

    protected static DaoSession daoSession() {
        return QbApplication.getApplicationComponent().getDaoSession();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        // Null extras become an empty bundle, so the activity always gets a non-null extras
        // bundle.
        intent.putExtras(extras == null ? new Bundle() : extras);
        // setup() runs create, start, resume and visible, so the views exist on return.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (network answers arrive on it), or fails. */
    protected static void waitUntil(Callable<Boolean> condition) {
        // Capped at 10 s. Each round sleeps 10 ms for background threads, then runs what they
        // posted to the main looper.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("condition not met in time");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // Wraps anything the condition throws, so callers need no throws clause. fail() throws
            // an Error, which passes through unwrapped.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(Activity activity, int id) {
        // Unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) activity.findViewById(id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Whether a text view under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        // Depth first over the whole tree, hidden views included, and only exact matches count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The drawable resource an ImageView shows. */
    protected static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static int icon(Activity activity, int id) {
        return icon(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out at 1080 x height and returns the row view at the position. */
    protected static View row(RecyclerView list, int position, int height) {
        // No window lays the list out in tests, so measure and layout are done here. Only laid-out
        // positions have a holder; a position below the given height gives null and a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs posted work such as fragment switches before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
