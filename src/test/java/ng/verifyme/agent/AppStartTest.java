package ng.verifyme.agent;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does against the stand-in server, and writes the screen reached to
 * target/start-screen.png: a first run routes from the splash to onboarding, then login, and the
 * seeded agent's credentials open the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static void snapshot(AppRun run, String name) throws Exception {
        View root = run.activity().getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstRunGoesThroughOnboardingAndLoginToTheDashboard() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertEquals(R.id.onboarding_fragment, run.destination());
            snapshot(run, "start-screen");
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            assertEquals(R.id.login_fragment, run.destination());
            run.logIn("agent@example.com", "Passw0rd!");
            run.waitFor(R.id.dashboard_fragment, 20);
            snapshot(run, "signed-in-screen");
            assertEquals(R.id.dashboard_fragment, run.destination());
        }
    }
}
