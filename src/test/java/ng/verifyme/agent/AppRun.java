package ng.verifyme.agent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.navigation.Navigation;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import ng.verifyme.agent.cache.db.AppDatabase;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;

/**
 * Test helper: runs the app as its host does (the manifest's App, its DI graph, MainActivity)
 * against a fresh stand-in server, and drives it through its own screens.
 */
public final class AppRun implements AutoCloseable {
    public final StandInServer server;
    public ActivityController<MainActivity> controller;

    private AppRun() throws Exception {
        forgetProcessState();
        server = StandInServer.start();
        System.setProperty("verifyme.api.url", server.url());
    }

    /**
     * Forgets what one app leaves in the JVM's statics and a real process would lose with it: the
     * EventBus default instance App.onCreate installs, the database, WorkManager (its database,
     * worker factory and queued work) and the FileProvider paths of that app's folders.
     */
    private static void forgetProcessState() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
        Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
        WorkManagerImpl.setDelegate(null);
        Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** The app started on a first run and routed by the splash screen to onboarding. */
    public static AppRun start() throws Exception {
        AppRun run = new AppRun();
        run.controller = Robolectric.buildActivity(MainActivity.class).setup();
        run.waitFor(R.id.onboarding_fragment, 20);
        return run;
    }

    /** Idles until the given destination shows, for at most the given seconds. */
    public boolean waitFor(int destination, int seconds) {
        return until(seconds, () -> nav().getCurrentDestination() != null && destination() == destination);
    }

    /** Lets the app and its server calls run, a second at a time, until the condition holds or the seconds are spent. */
    public boolean until(int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds && !condition.getAsBoolean(); i++) idle(1);
        return condition.getAsBoolean();
    }

    /**
     * Runs the work queued under this tag as WorkManager would once its constraints hold (under
     * Robolectric it stays ENQUEUED): each waiting worker with its stored input, built by the
     * factory of the app's WorkManager configuration. Work that has run leaves the queue.
     */
    public List<ListenableWorker.Result> runQueuedWork(String tag) throws Exception {
        Context context = activity().getApplicationContext();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        WorkerFactory factory = workManager.getConfiguration().getWorkerFactory();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<ListenableWorker.Result> results = new ArrayList<>();
        try {
            for (WorkInfo info : workManager.getWorkInfosByTag(tag).get()) {
                if (info.getState() != WorkInfo.State.ENQUEUED) continue;
                WorkSpec spec = executor.submit(() ->
                    workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
                WorkerParameters params = new WorkerParameters(info.getId(), spec.input, info.getTags(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                    factory, null, null);
                results.add(factory.createWorker(context, spec.workerClassName, params).startWork().get(30, TimeUnit.SECONDS));
                workManager.cancelWorkById(info.getId()).getResult().get();
            }
        } finally {
            executor.shutdownNow();
        }
        idle(2);
        return results;
    }

    /** The app started, through onboarding and the login screen with the seeded agent, on the dashboard. */
    public static AppRun signedIn() throws Exception {
        AppRun run = start();
        run.click(R.id.skip_label);
        run.click(R.id.begin_button);
        run.logIn("agent@example.com", "Passw0rd!");
        run.waitFor(R.id.dashboard_fragment, 20);
        return run;
    }

    public void logIn(String email, String password) {
        type(R.id.email_field, email);
        type(R.id.password_field, password);
        click(R.id.login_button);
    }

    public MainActivity activity() {
        return controller.get();
    }

    public NavController nav() {
        return Navigation.findNavController(activity(), R.id.nav_host_fragment);
    }

    public int destination() {
        return nav().getCurrentDestination().getId();
    }

    /**
     * Lets the main looper's clock run for the given seconds, half a second at a time, giving the
     * background threads real time for their server calls between steps.
     */
    public void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen on display: the navigation host's current fragment. */
    public Fragment screen() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
            .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text the activity's view with this id shows. */
    public String text(int id) {
        return text(activity().getWindow().getDecorView(), id);
    }

    /** The text the view with this id under root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public <T extends View> T view(int id) {
        return activity().findViewById(id);
    }

    public void type(int id, String text) {
        TextView field = view(id);
        field.setText(text);
        idle(1);
    }

    public void click(int id) {
        view(id).performClick();
        idle(3);
    }

    @Override
    public void close() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("verifyme.api.url");
        forgetProcessState();
    }
}
