package com.talnono.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The Run command's host (README "Run"), not a test: starts the backend stand-in, launches the
 * manifest's launcher activity with the app's Application, prints the texts on screen and saves a
 * picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Backend.reset();
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package means resolveActivity picks the app's
        // launcher activity, which setClassName then turns into an explicit target.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // The condition holds at once, so the loop is skipped and the main looper is run exactly
        // once, letting callbacks the start has queued run.
        Backend.until(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + info.activityInfo.name);
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; with native graphics mode, draw puts
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips hidden views and views with no part on screen, together with everything inside
        // them.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
