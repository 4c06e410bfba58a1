/*
 * Runs as a Robolectric test but works as a launcher. It starts the stub server and builds the
 * manifest's launcher activity, then agrees to its dialog and builds the activity it starts next.
 * It then runs the main looper for a second so start-up replies are handled, prints every visible
 * non-empty text depth first, and renders the window to a PNG.
 */
package com.fenlelix.app;

import android.app.Activity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"), not part of the tests: starts the stub server, launches the
 * app from its manifest's launcher activity through the real Application, agrees to the privacy
 * dialog, prints the texts the main screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Starting the server sets server.url, so it has to happen before any activity makes
        // requests.
        System.out.println("stub server at " + TestServer.start().url());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Activity welcome = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        // The activity started next is taken to be the one the welcome screen opens after
        // agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        Activity main = launch(shadowOf(welcome).getNextStartedActivity());
        long shown = System.currentTimeMillis();
        // The condition only turns true after 1000 ms, so this idles the looper for about a second
        // and cannot fail.
        TestServer.await(() -> System.currentTimeMillis() - shown > 1000); // the start-up replies
        View screen = main.getWindow().getDecorView();
        System.out.println("main screen (" + main.getClass().getSimpleName() + ") shows:");
        printTexts(screen);
        // Sized from the decor view as laid out under the qualifiers, 360×640 dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
