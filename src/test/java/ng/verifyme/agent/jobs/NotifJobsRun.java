package ng.verifyme.agent.jobs;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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

    /** The list's first row once it shows the given text in the given view, or null after 15 seconds. */
    static View firstRow(AppRun run, int listId, int textId, String expected) {
        run.until(15, () -> {
            RecyclerView list = run.view(listId);
            return list != null && laidOut(list).getChildCount() > 0
                    && expected.equals(AppRun.text(list.getChildAt(0), textId));
        });
        RecyclerView list = run.view(listId);
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    /** Lays a view out on a phone-sized screen, so that its lists bind their rows. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
