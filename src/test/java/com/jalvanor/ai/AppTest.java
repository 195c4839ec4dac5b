package com.jalvanor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvanor.basemodule.utils.UserHelper;
import com.jalvanor.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the job tests share: the server stand-in, waiting for the app's replies, signing in, following screens. */
public final class AppTest {
    static {
        // This runs once, when the class loads. If it fails, every later use of AppTest fails too.
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private AppTest() {
    }

    /** Starts the server stand-in (once per JVM) before the app builds its Retrofit. */
    public static void server() {
    }

    /** Runs the main looper until the condition holds: the app's requests answer on background threads. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper is drained before each check so that callbacks posted to the main thread
            // by background replies have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline (20 s) is checked after the condition, so a condition that holds on the
            // last round still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // This gives background threads 20 ms between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs a learner in on the stand-in by phone code, as the sign-in screens do, and stores the token. */
    public static String signIn(String mobile) {
        server();
        get("p/login/sendsms?mobile=" + mobile + "&rand=&hash=&etag=");
        String hash = get("p/login/dologin?mobile=" + mobile + "&checkcode=" + StubServer.lastCode(mobile) + "&etag=")
                .get("info").getAsString();
        String token = get("api/v1/user/jwt?sso_hash=" + hash).get("data").getAsString();
        // The token is stored where the app's interceptor and get() both read it, so their later
        // requests go as this learner.
        UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).token(token);
        return token;
    }

    public static void signOut() {
        UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).exit();
    }

    /** A GET on the stand-in, as the signed-in learner when there is one. */
    public static JsonObject get(String path) {
        try {
            // Paths here start without a slash, so the base property must end with one.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new URL(System.getProperty("jalvanor.api.base") + path).openConnection();
            String token = UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).token();
            if (!token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
            // A non-success status makes getInputStream throw, and that ends the test.
            try (InputStream in = c.getInputStream()) {
                // The body must be a JSON object, read as UTF-8.
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the screen started, set up as Android would start it. */
    public static <T extends Activity> T next(Class<T> type) {
        // This takes the intent off the queue, so each call gets the next started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the picture that the app loads into the view, and gives the colour of its top left corner. */
    public static int picture(String what, ImageView view) {
        until(what, () -> view.getDrawable() != null);
        // The bitmap must be at least 11 pixels on each side.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10);
    }

    /** Clicks a view as a user would: only when it is on the screen. */
    public static void tap(View view) {
        // isShown also requires every ancestor to be visible and the view to be attached.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
    }

    /** The visible texts of a view tree, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and each text ends with a newline: texts "a" and "b" give
        // "a\nb\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // The walk is depth first, parent before children, in child order, and tests match
            // exact runs of the result.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
