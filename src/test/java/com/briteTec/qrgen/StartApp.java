/*
 * Builds MainScreen on a fixed 360x640 dp xhdpi screen with native graphics, so views really draw,
 * and runs the main looper past delayed work. It then walks the decor view tree to print its texts
 * and draws the same tree into a bitmap.
 */
package com.briteTec.qrgen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briteTec.qrgen.activities.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command: launches MainScreen in Robolectric, its host, prints the texts on the screen
 * and saves a screenshot to target/main-screen.png. Not part of the test suite (no "Test" in its
 * name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // the banner loads 500 ms after start
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        View root = screen.getWindow().getDecorView();
        System.out.println("MainScreen shows:");
        print(root);

        // The decor view is already laid out, so at xhdpi the bitmap is 720 x 1280 px (360 and 640
        // dp times 2).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist or FileOutputStream
        // throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
