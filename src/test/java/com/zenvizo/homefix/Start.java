/*
 * Starts the app as a launcher does, through the package's launch intent into SplashActivity. It
 * then paints every window Robolectric holds onto one screen-sized bitmap, writes it to
 * target/start.png and prints each visible non-empty text. Windows are drawn in ascending
 * window-type order, each placed by its gravity and first dimming what lies below when its flags
 * ask. printTexts walks each window's view tree depth first.
 */
package com.zenvizo.homefix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The README's start: Robolectric, the app's host here, starts the app from its launcher activity
 * as a phone's launcher would, against the backend replacement; then the screen is written to
 * target/start.png and its visible texts are printed. Run it with
 * mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's main launcher activity, so the build
        // below uses the same intent a launcher would send.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitFor(() -> true);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // One ARGB_8888 bitmap the size of the display; the black fill shows wherever no window
        // covers it.
        Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        // The activity's window first, then what stands above it (dialogs), each placed by its gravity.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            roots.add(windows.getRootView(name));
        }
        // An activity window's type is lower than an ordinary dialog's, so ascending order paints
        // the activity first and dialogs over it. List.sort is stable, so windows of equal type
        // keep the order getViewRootNames gave.
        roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        for (View root : roots) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // A dimming window first darkens everything drawn so far. For example, a dimAmount of
            // 0.5 gives 127.5, truncated to alpha 127, as black over the whole bitmap.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            // Gravity.apply places a window of the root's size inside the screen rectangle: a
            // centred 600x400 window on a 1080x1920 screen gets left 240, top 760. The canvas is
            // translated there and restored after drawing, so the next window starts from the
            // origin.
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
            printTexts(root);
        }
        File png = new File("target/start.png");
        // try-with-resources closes the stream even if compress throws; the quality 100 is ignored
        // for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so texts inside a hidden
        // container are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, one per line, in tree order. Buttons and edit texts
        // are TextViews too, so their texts appear as well.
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
