package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the backend replacement, launches the manifest's launcher activity under Robolectric,
 * follows the activities it starts (tapping through the first-run guide) and prints each screen it reaches,
 * with a PNG of each under target/screens. Not matched by Surefire's default includes; run it with
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        AppDriver app = new AppDriver();
        Intent intent = app.app.getPackageManager().getLaunchIntentForPackage(app.app.getPackageName());
        app.start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        app.settle(1500);
        int screens = 0;
        do {
            show(app.current, ++screens);
            ViewPager guide = app.find(R.id.guide_page);
            if (guide != null && guide.getVisibility() == View.VISIBLE && guide.getAdapter() != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                app.settle(300);
                show(app.current, ++screens);
                for (int i = 0; i < guide.getChildCount(); i++) guide.getChildAt(i).performClick(); // only the last page acts
                app.settle(1500);
            }
        } while (screens < 12 && app.follow() != null);
        app.stop();
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + n + ": " + activity.getClass().getSimpleName());
        System.out.print(AppDriver.dump(root, ""));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            File dir = new File("target/screens");
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
