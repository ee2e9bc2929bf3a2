/*
 * Builds the launcher activity and then the screen it starts, two rounds in all. Each round builds
 * a screen from the current intent and lets 2 s of main-looper time pass so delayed starts and
 * dialogs happen. It then prints the shown texts of the screen and of any showing dialog, saves a
 * PNG, and takes the screen's next started intent as the next round's input. Native graphics mode
 * makes draw put real pixels into the bitmaps.
 */
package com.dravodor.mobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.stub.BackendServer;

/**
 * Starts the app as its launcher does (README: mvn -B test -Dtest=AppStart), with the backend stand-in
 * in this JVM (operator records from -Ddata=FILE), and follows the screens it starts itself: splash, then
 * welcome with its privacy dialog. Prints each screen's class and texts and writes it to target/screens/.
 * Not part of the plain test run (surefire's default includes don't name it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started with the operator data before install, which then calls startOrJoin again
        // without a data file.
        BackendServer.startOrJoin(0, System.getProperty("data", "stubs/backend/example-data.json"));
        AppHost.install();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        for (int n = 1; n <= 2; n++) {
            // The class is loaded by name from the intent's component, so the same loop serves
            // both the launcher screen and whatever it started.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed or left over from an earlier screen; only
            // a showing dialog is printed and drawn.
            if (dialog != null && !dialog.isShowing()) dialog = null;
            System.out.println("== " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            if (dialog != null) {
                System.out.println("  -- dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView());
            }
            write(screen, dialog, n);
            intent = shadowOf(screen).getNextStartedActivity();
            // Only the first round must start another screen. The intent taken in the second round
            // is never used, because the loop ends there.
            if (n == 1) assertNotNull("the splash started no screen", intent);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden branches are skipped
        // together with their children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println("  text: " + text.getText());
            if (text.getHint() != null) System.out.println("  hint: " + text.getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void write(Activity screen, Dialog dialog, int n) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // A black wash at alpha 128 of 255 dims the screen like a dialog backdrop. The canvas
            // is then shifted to center the dialog; a 1080 wide decor and an 800 wide dialog, for
            // example, give an x offset of 140.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Named by round and simple class name; round 2 of a class WelcomeActivity, for example,
        // gives 2-WelcomeActivity.png.
        File file = new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file.getPath());
    }
}
