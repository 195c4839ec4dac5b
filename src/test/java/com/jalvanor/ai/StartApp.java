package com.jalvanor.ai;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric, the app's host here, launches the manifest's launcher activity against
 * the server stand-in, goes on into MainActivity as a user would, and prints what the screens show; with
 * Robolectric's native graphics it also writes a picture of the home screen (the file given as first argument).
 */
public final class StartApp {
    public static void main(String[] args) {
        // a system property: Robolectric loads the test class again in its own class loader
        if (args.length > 0) System.setProperty("jalvanor.start.picture", args[0]);
        // Running through JUnit lets RobolectricTestRunner set up the Android environment.
        Result result = JUnitCore.runClasses(Screens.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Robolectric leaves a non-daemon thread running
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * This is 360 x 640 dp at xhdpi (2 px per dp), so the screen is 720 x 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screens {
        @Test
        public void start() throws Exception {
            AppTest.server();
            GuideActivity guide = StartTest.launch();
            System.out.println("== " + guide.getClass().getSimpleName() + "\n" + AppTest.texts(guide.getWindow().getDecorView()));
            View skip = guide.findViewById(R.id.tv_jump);
            // Skip is clicked only when it is shown. The wait below covers both paths.
            if (skip.getVisibility() == View.VISIBLE) skip.performClick();
            AppTest.until("the splash to end", guide::isFinishing);
            MainActivity main = AppTest.next(MainActivity.class);
            View screen = main.getWindow().getDecorView();
            AppTest.until("the home data", () -> AppTest.texts(screen).contains("Python入门"));
            System.out.println("== " + main.getClass().getSimpleName() + "\n" + AppTest.texts(screen));
            // This is null when no dialog was shown during the run.
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing())
                System.out.println("== privacy agreement\n" + AppTest.texts(agreement.getWindow().getDecorView()));
            String picture = System.getProperty("jalvanor.start.picture");
            // Only native graphics draw real pixels. The picture is also skipped when no path was
            // given.
            if (picture != null && System.getProperty("robolectric.graphicsMode", "").equals("NATIVE")) {
                // The cover loads on its own, so waiting for it keeps an empty frame out of the
                // picture.
                AppTest.picture("the course covers", Rows.row(screen, "Python入门").findViewById(R.id.cover));
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    // PNG is lossless, so the quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture: " + picture);
            }
        }
    }
}
