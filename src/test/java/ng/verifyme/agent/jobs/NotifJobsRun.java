package ng.verifyme.agent.jobs;

import android.view.View;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;

/** Test helper for the notification, payment and leaderboard jobs: waits for the app on a loaded machine. */
final class NotifJobsRun {
    private NotifJobsRun() {}


    /** AppRun.signedIn(), once the dashboard's own views are on screen. */
    static AppRun signedIn() throws Exception {
        AppRun run = AppRun.signedIn();
        run.until(20, () -> run.destination() == R.id.dashboard_fragment && run.view(R.id.notificationButton) != null);
        return run;
    }

    /** Lays a view out on a phone-sized screen, so that its lists bind their rows. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
