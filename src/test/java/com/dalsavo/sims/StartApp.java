/*
 * The loop keeps launching whatever activity the current one starts until Host.nextStarted returns
 * null within its wait, so the screen printed and drawn is the last one launched.
 */
package com.dalsavo.sims;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): launches the app from its launcher activity under Robolectric, follows the
 * screens it starts as a device would, prints the texts of the screen it reaches and saves a PNG
 * of it as target/start-screen.png. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalsavo.sims");
        Activity screen = Host.launch(launcher);
        for (Intent next = Host.nextStarted(5_000); next != null; next = Host.nextStarted(5_000)) {
            screen = Host.launch(next);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws when either
        // side is zero, so the screen must have been laid out by now.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The path is relative to the working directory, so a target folder must already exist
        // there; PNG is lossless, so the quality of 100 is ignored.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }
}
