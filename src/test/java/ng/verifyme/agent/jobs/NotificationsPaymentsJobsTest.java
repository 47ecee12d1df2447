/*
 * Drives the app end to end under Robolectric for push messages, the notification list and payment
 * history, and checks results both on screen and in the server's recorded state. Each test opens
 * an AppRun in try-with-resources, so it is closed even when an assertion fails. Two of the three
 * tests start from NotifJobsRun.signedIn(), which waits until the dashboard shows. Loading is
 * asynchronous, so every check follows a run.until or run.idle. The private helpers set the
 * process importance, find dialogs by fragment tag, tap and idle, read the titles at the end of
 * the list, and read the agent's server record.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ng.verifyme.agent.jobs.NotifJobsRun.firstRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.RemoteMessage;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.MainActivity;
import ng.verifyme.agent.R;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.ui.dashboard.notification.NotificationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;

/**
 * The notification and payment jobs, run from the app's start against the stand-in server: push
 * messages and the device token, the notification list and detail, and payment history with its
 * filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsPaymentsJobsTest {

    /**
     * Replaces the process list that the shadow ActivityManager reports with a single entry for
     * this process at the given importance, so code that asks whether the app is in the foreground
     * sees that value; each call replaces the list rather than adding to it.
     */
    private static void setAppImportance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = RuntimeEnvironment.getApplication().getPackageName();
        info.importance = importance;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(List.of(info));
    }

    /**
     * Looks the dialog up by tag in the fragment manager that holds the current screen; the
     * assertion names the tag when the dialog is absent, and requireView throws if the dialog has
     * no view yet.
     */
    private static View dialogView(AppRun run, String tag) {
        DialogFragment dialog = (DialogFragment) run.screen().getParentFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.requireView();
    }

    /**
     * Idles after the click so its effects land before the next step; an id missing from root
     * makes findViewById return null, and the click then throws.
     */
    private static void tap(AppRun run, View root, int id) {
        root.findViewById(id).performClick();
        run.idle(2);
    }


    /** The titles of the rows at the end of the notification list, once scrolled there. */
    private static String lastTitles(AppRun run) {
        RecyclerView list = run.view(R.id.notificationsRecyclerView);
        // scrollToPosition only records the target; the layout on the next line is what binds the
        // rows at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        NotifJobsRun.laidOut(list);
        StringBuilder titles = new StringBuilder();
        // Rows without a title view are skipped, and each title is followed by ';', so a list
        // ending at Notice 17 reads "...Notice 16;Notice 17;".
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleText);
            if (title != null) titles.append(title.getText()).append(';');
        }
        return titles.toString();
    }

    /**
     * The checked exception is wrapped as unchecked, so callers, including run.until conditions,
     * need not declare it.
     */
    private static Map<String, Object> agent(AppRun run) {
        try {
            return ServerState.agent(run.server, "agent@example.com");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pushTokenIsSentAtLoginAndABackgroundMessageOpensItsDetail() throws Exception {
        try (AppRun run = AppRun.start()) {
            // The service is built and created on its own, outside any activity, so its callbacks
            // can be invoked by hand.
            NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
            // A token that arrives before sign-in is stored, and sent with the device model at login.
            service.onNewToken("token-1");
            // Skips onboarding and signs in through the screens, as a user would.
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.logIn("agent@example.com", "Passw0rd!");
            // The device record reaches the server after sign-in, so the test polls the agent's
            // record until it has one, with 20 as the limit given to run.until.
            run.until(20, () -> agent(run).get("device") != null);
            Map<String, Object> device = (Map<String, Object>) agent(run).get("device");
            assertEquals("token-1", device.get("firebaseToken"));
            // Build.MODEL is read in the same runtime as the app, so it must match what the app
            // sent.
            assertEquals(Build.MODEL, device.get("deviceInfo"));

            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteMessage message = new RemoteMessage.Builder("agent@fcm.googleapis.com")
                    .addData("title", "Job approved").addData("message", "5 Toyin Street was approved").addData("type", "approve_address").build();
            // In the foreground with the screen unlocked, the message is not shown.
            setAppImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            service.onMessageReceived(message);
            // Counts every notification the shadow manager has recorded, so zero means nothing was
            // posted.
            assertEquals(0, shadowOf(manager).getAllNotifications().size());

            // In the background it is, and tapping it opens the app on the notification's detail.
            setAppImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
            // The same message is delivered again, and since the foreground delivery posted
            // nothing, exactly one notification is expected.
            service.onMessageReceived(message);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("Job approved", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
            // The intent saved in the notification's PendingIntent is what a tap would launch;
            // starting a new MainActivity with it stands for the tap.
            Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, tapped).setup();
            try {
                // Waits for the detail destination, then asserts it, so a timeout fails on the
                // destination rather than on a missing view.
                run.until(10, () -> Navigation.findNavController(opened.get(), R.id.nav_host_fragment)
                        .getCurrentDestination().getId() == R.id.notificationDetailsFragment);
                assertEquals(R.id.notificationDetailsFragment,
                        Navigation.findNavController(opened.get(), R.id.nav_host_fragment).getCurrentDestination().getId());
                View detail = opened.get().findViewById(R.id.nav_host_fragment);
                assertEquals("Job approved", AppRun.text(detail, R.id.titleText));
                assertEquals("5 Toyin Street was approved", AppRun.text(detail, R.id.bodyText));
            } finally {
                // The second activity is torn down in finally, so it does not outlive the test
                // when an assertion fails.
                opened.pause().stop().destroy();
            }
        }
    }

    @Test
    public void notificationsAreListedFromTheServerCachedAndOpenTheirDetail() throws Exception {
        try (AppRun run = NotifJobsRun.signedIn()) {
            run.click(R.id.notificationButton);
            assertEquals(R.id.notification_fragment, run.destination());
            // Waits until the first row's title is "New job" before the second row is read.
            assertNotNull(firstRow(run, R.id.notificationsRecyclerView, R.id.titleText, "New job"));
            RecyclerView list = run.view(R.id.notificationsRecyclerView);
            assertEquals("Welcome", AppRun.text(list.getChildAt(1), R.id.titleText));
            // Stored in Room as they arrived, the first page is served from the cache too.
            assertEquals(15, AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                    .getCachedNotificationDao().getNotificationsPage(0, 15).subscribeOn(Schedulers.io()).blockingFirst().size());
            // Scrolled to its end, the list fetches the next page, which follows on from its last row.
            assertTrue(run.until(15, () -> lastTitles(run).endsWith("Notice 15;Notice 16;Notice 17;")));
            // Scrolls back to the top and lays the list out again, so child 0 is the first
            // notification's row when its card is clicked.
            list.scrollToPosition(0);
            NotifJobsRun.laidOut(list).getChildAt(0).findViewById(R.id.notificationCard).performClick();
            run.idle(1);
            assertEquals(R.id.notificationDetailsFragment, run.destination());
            assertEquals("You have been assigned 5 Toyin Street", ((TextView) run.view(R.id.bodyText)).getText().toString());
        }
    }

    @Test
    public void paymentHistoryFollowsTheDateAndStatusFiltersAndOpensTheDetail() throws Exception {
        try (AppRun run = NotifJobsRun.signedIn()) {
            ((BottomNavigationView) run.view(R.id.bottom_nav_view)).setSelectedItemId(R.id.payment_fragment);
            // Idling lets the navigation started from the bottom bar finish before the destination
            // is checked.
            run.idle(1);
            assertEquals(R.id.payment_fragment, run.destination());
            // This week: the seeded jobs were all verified earlier.
            assertTrue(run.until(15, () -> run.view(R.id.noAddressTextView).getVisibility() == View.VISIBLE));

            // The date sheet starts on this week; choosing all time and applying widens the range.
            run.click(R.id.dateFilterBinding);
            View sheet = dialogView(run, "PaymentDateFilterBottomSheet");
            tap(run, sheet, R.id.item_all_time);
            tap(run, sheet, R.id.btn_apply);
            // All time, all unpaid: the approved job waiting for payment, and the totals over all time.
            assertNotNull(firstRow(run, R.id.recyclerView, R.id.address_id, "103"));
            // The flipper is at child index 2 and the adapter holds one row, so job 103 is the
            // only all-time unpaid job.
            assertEquals(2, ((ViewFlipper) run.view(R.id.viewFlipper)).getDisplayedChild());
            assertEquals(1, ((RecyclerView) run.view(R.id.recyclerView)).getAdapter().getItemCount());
            assertEquals("₦1,500", ((TextView) run.view(R.id.approvedTextView)).getText().toString());
            assertEquals("₦2,000", ((TextView) run.view(R.id.approvedTextView2)).getText().toString());

            run.click(R.id.statusFilterBinding);
            View dialog = dialogView(run, "StatusFilterDialog");
            tap(run, dialog, R.id.item_paid_to_bank);
            // The stroke colour of the chosen card is kept as the selected look, to compare
            // against when the dialog is opened again.
            int selected = ((MaterialCardView) dialog.findViewById(R.id.card_paid_to_bank)).getStrokeColor();
            tap(run, dialog, R.id.btn_apply_address_filter);
            // With the paid-to-bank filter, job 104 replaces 103 as the single row.
            assertNotNull(firstRow(run, R.id.recyclerView, R.id.address_id, "104"));
            assertEquals(1, ((RecyclerView) run.view(R.id.recyclerView)).getAdapter().getItemCount());

            // Opened again, the sheet shows the filter in force.
            run.click(R.id.statusFilterBinding);
            dialog = dialogView(run, "StatusFilterDialog");
            assertEquals(selected, ((MaterialCardView) dialog.findViewById(R.id.card_paid_to_bank)).getStrokeColor());
            assertNotEquals(selected, ((MaterialCardView) dialog.findViewById(R.id.card_all_unpaid)).getStrokeColor());
            ((DialogFragment) run.screen().getParentFragmentManager().findFragmentByTag("StatusFilterDialog")).dismiss();
            run.idle(1);

            // Tapping the row opens that payment's detail, whose transaction id matches the row's
            // address id.
            firstRow(run, R.id.recyclerView, R.id.address_id, "104").performClick();
            run.idle(1);
            assertEquals(R.id.paymentHistoryDetails, run.destination());
            assertEquals("104", AppRun.text(run.view(R.id.nav_host_fragment), R.id.transaction_id));

            // Re-created by the system with a sheet open, the screen comes back and the sheet,
            // whose listener is gone, closes.
            run.nav().navigateUp();
            run.idle(1);
            run.click(R.id.dateFilterBinding);
            dialogView(run, "PaymentDateFilterBottomSheet");
            // recreate destroys the activity and builds it again, as a configuration change does,
            // restoring fragments from saved state.
            run.controller.recreate();
            run.idle(2);
            assertEquals(R.id.payment_fragment, run.destination());
            // The payment screen came back, but the date sheet is no longer in its fragment
            // manager.
            assertNull(run.screen().getParentFragmentManager().findFragmentByTag("PaymentDateFilterBottomSheet"));
        }
    }
}
