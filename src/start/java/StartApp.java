/*
 * Runs the app end to end under Robolectric, with the template server on the port of the app's API
 * base URL so the app's requests reach it in-process. The launcher activity is built, the looper
 * is idled so the splash screen can start its successor, and that activity is built in turn. The
 * test then waits for a filled grid before printing tabs and item count, idles a little longer,
 * and draws the window to a file. The server is stopped in the finally block whether or not a step
 * fails.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.TemplateServer;

/**
 * The start command (README): the template server in-process, the app started from its
 * manifest's launcher activity under Robolectric, on to Home; prints what Home shows and writes
 * target/home.png. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server must be listening before any activity is built, since Home's first requests
        // go to this port.
        TemplateServer.start(Uri.parse(MyApplication.apiBaseUrl).getPort());
        try {
            // the permissions Home asks for, as a user grants them at the prompt
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is resolved by name from the launch intent, and setup() takes it through
            // create, start and resume.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started " + splash.getLocalClassName());
            // Two seconds of looper time lets the splash screen's delayed work run. Robolectric
            // only records the activity it starts, so that intent is built by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Then " + home.getLocalClassName());

            TabLayout tabs = home.findViewById(R.id.tabs);
            // Polls at most 1000 times, 10 ms of looper and real time each, because templates
            // arrive from the server thread. It may end with no grid, which prints as 0 below.
            for (int i = 0; i < 1000 && shownItems(home) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
            }
            System.out.println("Tabs: " + titles);
            RecyclerView grid = shownItems(home);
            System.out.println("Items shown in \"" + tabs.getTabAt(tabs.getSelectedTabPosition()).getText() + "\": "
                    + (grid == null ? 0 : grid.getAdapter().getItemCount()));

            // let the thumbnails arrive, then draw the window
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            View root = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so FileOutputStream throws if no
            // target folder exists there.
            File png = new File("target/home.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            TemplateServer.stop();
        }
    }

    /** The grid of the tab shown, once it holds the templates. */
    private static RecyclerView shownItems(Activity home) {
        View grid = home.findViewById(R.id.rv_list);
        return grid instanceof RecyclerView && ((RecyclerView) grid).getAdapter() != null ? (RecyclerView) grid : null;
    }
}
