package com.tellelia.lansu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelia.lansu.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.Server;

/**
 * The start (not a test; surefire runs it only when asked, see start.sh): the API stand-in on
 * 127.0.0.1 (port from -Dlansu.port, else a free one), the app pointed at it, then the manifest's
 * launcher activity with App as Android starts them, following the activity it opens. Prints the
 * visible texts of the screen reached and saves a screenshot to target/screen.png.
 * -Dlansu.login=1 registers and logs in a user first, so the four tabs are shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends JobTest {

    /** Shadows JobTest's, so that the port may be chosen. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = new Server(Integer.getInteger("lansu.port", 0));
        server.start();
        System.setProperty("lansu.api.url", server.baseUrl());
        System.out.println("API stand-in at " + server.baseUrl());
    }

    @Test
    public void start() throws IOException {
        if ("1".equals(System.getProperty("lansu.login"))) {
            System.out.println("logged in as " + loggedInUser());
        }
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the splash shows for 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("started " + next);
            if (next.getComponent() != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        }
        settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the network answers of the opening screen arrive. */
    private static void settle() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) System.out.println(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
