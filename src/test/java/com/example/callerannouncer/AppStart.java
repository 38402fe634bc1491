/*
 * Walks the app's chain of screens from launch. Each intent's component class is built as an
 * activity with that intent, and the main looper runs four seconds of posted work. The decor view
 * is then drawn into a bitmap and written out as a PNG. The next intent is the one that activity
 * started, popped from the application's queue, and the walk ends when none was started or after
 * six screens.
 */
package com.example.callerannouncer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (not a test; run with `mvn test -Pstart`): MyApplication, then
 * the manifest's launcher activity, then each activity the app starts in turn. Prints the screen
 * that is up and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName());
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    File dir = new File("target/screens");
    dir.mkdirs();
    // The cap of six stops screens that keep starting one another.
    for (int screen = 1; intent != null && screen <= 6; screen++) {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      // Runs what the screen posts, the splash delay included.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
      System.out.println("Screen " + screen + ": " + cls.getSimpleName());
      View root = activity.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(
          Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File(dir, screen + "-" + cls.getSimpleName() + ".png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved " + png.getPath());
      // Pops the next queued start; null ends the loop.
      intent = shadowOf(app).getNextStartedActivity();
    }
  }
}
