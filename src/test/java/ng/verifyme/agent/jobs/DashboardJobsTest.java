/*
 * Runs the dashboard flows end to end under Robolectric. Each test starts through AppRun, usually
 * already signed in, and waits for the dashboard. It then works the availability switch, the tabs,
 * the lists and the sheets, and checks the screens against the agent and address records the
 * server holds. The static helpers find the address tab among the dashboard's child fragments, lay
 * out a RecyclerView so its rows become child views, fire a swipe refresh by reflection and read
 * the snackbar. Most checks poll with run.until because data loads on background threads and lands
 * on the main looper later.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import ng.verifyme.agent.App;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.data.model.address.AddressVerificationEntity;
import ng.verifyme.agent.remote.workers.VerifyAddressWorker;
import ng.verifyme.agent.R;
import ng.verifyme.agent.ui.dashboard.DashboardFragment;
import ng.verifyme.agent.ui.dashboard.address.AddressFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import stubs.server.ServerState;

/**
 * The dashboard, going online and offline, the addresses tab, all
 * addresses with their filters and the upload queue, each from the app's start against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DashboardJobsTest {

    /**
     * Waits up to 20 for the dashboard and returns the same run, so it can wrap AppRun.signedIn()
     * in a try-with-resources header.
     */
    static AppRun onDashboard(AppRun run) {
        assertTrue(run.waitFor(R.id.dashboard_fragment, 20));
        return run;
    }


    static AddressFragment addressTab(AppRun run) {
        // The tab's fragment exists only after the pager attaches it, so this polls for it; if it
        // never appears, callers get null.
        run.until(30, () -> page(run) != null);
        return page(run);
    }

    static AddressFragment page(AppRun run) {
        for (Fragment f : run.screen().getChildFragmentManager().getFragments()) {
            // Only an AddressFragment with a created view counts, so one that is detached or not
            // yet inflated is skipped.
            if (f instanceof AddressFragment && f.getView() != null) return (AddressFragment) f;
        }
        return null;
    }

    /** The texts a list shows, one item view each, laid out in full. */
    static List<String> rows(RecyclerView list, int id) {
        // Measures with an exact width of 1080 and a height of at most 20000, then lays out at the
        // measured height. This makes the list bind every row that fits, so rows exist as children
        // even when nothing has laid the list out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Item views without a view of the given id are skipped, so other row types add no
            // entries.
            if (t != null) rows.add(t.getText().toString());
        }
        return rows;
    }

    static void refresh(AppRun run) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly. This runs the same callback a pull gesture would, with no touch events
        // or spinner animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(run.view(R.id.swipeRefreshLayout))).onRefresh();
        run.idle(3);
    }

    static String snackbar(AppRun run) {
        TextView text = run.activity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null means no snackbar text view is currently in the window.
        return text == null ? null : text.getText().toString();
    }

    static Object available(AppRun run) {
        try {
            return ServerState.agent(run.server, "agent@example.com").get("available");
        } catch (Exception e) {
            // Any exception from reading the server's record is rethrown unchecked, so poll
            // conditions can call this helper without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void dashboardShowsTheAgentsFiguresTabsAndOneTimeDialog() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            DashboardFragment dashboard = (DashboardFragment) run.screen();
            View screen = run.activity().getWindow().getDecorView();
            // Polls for both the pending count and the leaderboard's GOLD level, since they load
            // separately.
            run.until(30, () -> AppRun.text(screen, R.id.pendingVerificationsText).equals("1 / 1")
                    && dashboard.leaderboardCache.getLevelByName("GOLD") != null);
            assertEquals("HI, ADA", AppRun.text(screen, R.id.greetingText));
            // one late (102) and one on time (101); nothing verified this week
            assertEquals("1 / 1", AppRun.text(screen, R.id.pendingVerificationsText));
            // Nothing is verified yet, so earnings show zero with the currency sign and one
            // decimal place.
            assertEquals("\u20a60.0", AppRun.text(screen, R.id.earningsText));
            TabLayout tabs = run.view(R.id.tabLayout);
            assertEquals("ADDRESS", tabs.getTabAt(0).getText().toString());
            assertEquals("ASSET", tabs.getTabAt(1).getText().toString());
            assertNotNull(dashboard.leaderboardCache.getLevelByName("GOLD"));

            // shown once, on the first visit
            DialogFragment dialog = (DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("TweakedVerificationDialog");
            assertNotNull(dialog);
            dialog.dismiss();
            // A refresh reloads the dashboard, but the dismissed dialog is not added again.
            refresh(run);
            assertNull(dashboard.getChildFragmentManager().findFragmentByTag("TweakedVerificationDialog"));

            run.click(R.id.notificationButton);
            assertEquals(R.id.notification_fragment, run.destination());
        }
    }

    @Test
    public void goingOfflineAsksFirstThenTellsTheServerAndTheAddressesTab() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            DashboardFragment dashboard = (DashboardFragment) run.screen();
            Switch available = run.view(R.id.availabilitySwitch);
            // Starts online and idles so the change reaches the server before the offline attempt.
            available.setChecked(true);
            run.idle(3);

            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(false);
            run.idle(2);
            // Switching off does not reach the server directly; a confirmation sheet is shown
            // first.
            DialogFragment sheet = (DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("NegativeActionBottomSheet");
            sheet.getDialog().findViewById(R.id.cancelButton).performClick();
            run.idle(2);
            // Cancelling flips the switch back on, and the server record stays available = true.
            assertTrue(((Switch) run.view(R.id.availabilitySwitch)).isChecked());
            assertEquals(true, available(run));
            // back on, the page reloads: the agent waits for the addresses before going offline
            run.until(30, () -> rows(addressTab(run).requireView().findViewById(R.id.rv_address_fragment), R.id.address).size() == 2);
            // Extra idling lets the reloaded page settle before the second offline attempt.
            run.idle(10);

            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(false);
            run.idle(2);
            sheet = (DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("NegativeActionBottomSheet");
            sheet.getDialog().findViewById(R.id.confirmButton).performClick();
            // Confirming sends the change, and the addresses tab switches its state flipper to
            // child 4. Both conditions are polled together because each arrives by its own async
            // path.
            run.until(30, () -> Boolean.FALSE.equals(available(run))
                    && ((ViewFlipper) addressTab(run).requireView().findViewById(R.id.vf_identity_states)).getDisplayedChild() == 4);
            assertEquals(false, available(run));
            assertEquals(4, ((ViewFlipper) addressTab(run).requireView().findViewById(R.id.vf_identity_states)).getDisplayedChild());

            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(true);
            run.until(30, () -> Boolean.TRUE.equals(available(run)));
            assertEquals(true, available(run));
        }
    }

    @Test
    public void availabilityThatTheServerCannotTakeShowsTheError() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            DashboardFragment dashboard = (DashboardFragment) run.screen();
            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(true);
            run.idle(3);
            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(false);
            run.idle(2);
            // Stopping the server before confirming makes the availability mutation fail.
            run.server.stop();
            DialogFragment sheet = (DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("NegativeActionBottomSheet");
            sheet.getDialog().findViewById(R.id.confirmButton).performClick();
            // Up to 20 rounds, each advancing 200 ms of looper time and sleeping 100 ms of real
            // time, so the network error can arrive from a background thread and its snackbar can
            // be posted.
            for (int i = 0; i < 20 && snackbar(run) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(100);
            }
            // The snackbar text includes the name of the failed mutation.
            assertTrue(snackbar(run).contains("UpdateAgentAvailabilityMutation"));
        }
    }

    @Test
    public void addressesTabListsPendingAndCompletedAndOpensTheirScreens() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            View tab = addressTab(run).requireView();
            RecyclerView list = tab.findViewById(R.id.rv_address_fragment);
            List<String> pending = List.of("5 Toyin Street, Ikeja, Lagos", "20 Bode Thomas Street, Surulere, Lagos");
            run.until(30, () -> rows(list, R.id.address).equals(pending));
            assertEquals(pending, rows(list, R.id.address));
            // Both tab counters read 2: two pending and two completed addresses.
            assertEquals("2", AppRun.text(tab, R.id.tv_pending_address_count));
            assertEquals("2", AppRun.text(tab, R.id.tv_completed_address_count));

            // The completed button swaps the list's contents in place, so the same RecyclerView is
            // read again.
            tab.findViewById(R.id.btn_completed_address).performClick();
            List<String> completed = List.of("3 Opebi Road, Ikeja, Lagos", "9 Adeniran Ogunsanya, Surulere, Lagos");
            run.until(30, () -> rows(list, R.id.address).equals(completed));
            assertEquals(completed, rows(list, R.id.address));
            list.getChildAt(0).performClick();
            run.idle(3);
            // A completed address opens its verified-detail screen.
            assertEquals(R.id.verifiedAddressDetailFragment, run.destination());

            run.nav().navigateUp();
            run.idle(3);
            // After navigating up, the tab's view is created anew, so the list is looked up again
            // rather than reused.
            View back = addressTab(run).requireView();
            RecyclerView again = back.findViewById(R.id.rv_address_fragment);
            back.findViewById(R.id.btn_pending_address).performClick();
            run.until(30, () -> rows(again, R.id.address).equals(pending));
            // The second pending row opens the business address form.
            again.getChildAt(1).performClick();
            run.idle(3);
            assertEquals(R.id.businessAddressFragment, run.destination());

            // Each pair is a view to tap on the tab and the destination it should open; each round
            // first navigates up to return to the dashboard.
            int[][] links = {{R.id.tv_see_all_address, R.id.all_addresses_fragment}, {R.id.verify_location_btn, R.id.mapFragment},
                    {R.id.cd_identity_verification, R.id.identityVerificationFragment}, {R.id.btn_contact_us, R.id.contact_us_fragment}};
            for (int[] link : links) {
                run.nav().navigateUp();
                run.idle(3);
                addressTab(run).requireView().findViewById(link[0]).performClick();
                run.idle(3);
                assertEquals(link[1], run.destination());
            }
        }
    }

    @Test
    public void anAgentNotYetApprovedGetsNoAddressesAndCannotGoOnline() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.logIn("bayo@example.com", "Secret123");
            onDashboard(run);
            View tab = addressTab(run).requireView();
            // Child 0 of the state flipper is the not-approved state, and the list has no items.
            assertEquals(0, ((ViewFlipper) tab.findViewById(R.id.vf_identity_states)).getDisplayedChild());
            assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rv_address_fragment)).getAdapter().getItemCount());

            ((Switch) run.view(R.id.availabilitySwitch)).setChecked(true);
            run.idle(2);
            // Turning the switch on shows an alert with the not-activated message, and the server
            // record stays false.
            assertEquals(run.activity().getString(R.string.your_account_has_not_been_activated_label),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(false, ServerState.agent(run.server, "bayo@example.com").get("available"));
        }
    }

    @Test
    public void allAddressesFilterByLgaAndByStatus() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            addressTab(run).requireView().findViewById(R.id.tv_see_all_address).performClick();
            run.idle(3);
            assertEquals(R.id.all_addresses_fragment, run.destination());
            RecyclerView list = run.view(R.id.rvAddresses);
            List<String> pending = List.of("5 Toyin Street, Ikeja, Lagos", "20 Bode Thomas Street, Surulere, Lagos");
            run.until(30, () -> rows(list, R.id.address).equals(pending));
            assertEquals(pending, rows(list, R.id.address));

            run.click(R.id.fabFilter);
            // The filter sheet is added to the screen's parent fragment manager under a tag; on
            // the completed list below, the tag gains a 2 suffix.
            DialogFragment sheet = (DialogFragment) run.screen().getParentFragmentManager().findFragmentByTag("AddressFilterFragment");
            RecyclerView lgas = sheet.getDialog().findViewById(R.id.lgaList);
            // The sheet lists the LGAs drawn from the addresses, followed by a trailing All entry,
            // three rows in total.
            run.until(30, () -> rows(lgas, R.id.item_label).size() == 3);
            assertEquals(List.of("Ikeja", "Surulere", "All"), rows(lgas, R.id.item_label));
            // Index 1 picks the second LGA, and apply then narrows the list to it.
            lgas.getChildAt(1).performClick();
            sheet.getDialog().findViewById(R.id.applyText).performClick();
            List<String> surulere = List.of("20 Bode Thomas Street, Surulere, Lagos");
            run.until(30, () -> rows(run.view(R.id.rvAddresses), R.id.address).equals(surulere));
            assertEquals(surulere, rows(run.view(R.id.rvAddresses), R.id.address));

            // Returning and opening All from the completed tab gives a status filter instead of an
            // LGA filter.
            run.click(R.id.ivBack);
            addressTab(run).requireView().findViewById(R.id.btn_completed_address).performClick();
            run.idle(2);
            addressTab(run).requireView().findViewById(R.id.tv_see_all_address).performClick();
            run.idle(3);
            run.click(R.id.fabFilter);
            sheet = (DialogFragment) run.screen().getParentFragmentManager().findFragmentByTag("AddressFilterFragment2");
            RecyclerView statuses = sheet.getDialog().findViewById(R.id.lgaList);
            assertEquals(List.of("Processing", "Approved", "Rejected", "All"), rows(statuses, R.id.item_label));
            // Index 1 is Approved, which leaves a single completed address.
            statuses.getChildAt(1).performClick();
            sheet.getDialog().findViewById(R.id.applyText).performClick();
            List<String> approved = List.of("3 Opebi Road, Ikeja, Lagos");
            run.until(30, () -> rows(run.view(R.id.rvAddresses), R.id.address).equals(approved));
            assertEquals(approved, rows(run.view(R.id.rvAddresses), R.id.address));
        }
    }

    @Test
    public void anUploadedVerificationLeavesTheQueueAndRefreshesTheDashboard() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            View screen = run.activity().getWindow().getDecorView();
            // the verification form leaves one upload in the queue when it hands the job to the worker
            new SharedPrefManager(new Gson(), run.activity()).setAddressCount(1);
            run.activity().refreshUploadCount();
            run.idle(1);
            assertEquals("In Queue : 1", AppRun.text(screen, R.id.txt_queue_count));

            List<String> photos = new ArrayList<>();
            // Three small temporary files provide the photo paths the job carries.
            for (String name : List.of("building", "door", "front")) {
                File photo = File.createTempFile(name, ".jpg");
                Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                photos.add(photo.getPath());
            }
            // Address id 101 is one of the agent's pending addresses; the coordinates, note and
            // type are the form's answers, and the remaining fields are null.
            AddressVerificationEntity job = new AddressVerificationEntity(101, photos, null, null, null,
                    "6.6018", "3.3515", "Applicant lives here", "", "Residential", null, null, null);
            App app = (App) run.activity().getApplication();
            // The parameters are built by hand, with the job serialised as JSON under
            // ADDRESS_VERIFICATION, a direct executor and the app's worker factory. The worker is
            // therefore created the way the app creates it, and it runs on the test thread.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                    new Data.Builder().putString("ADDRESS_VERIFICATION", new Gson().toJson(job)).build(), List.of(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, app.getWorkerFactory(), null, null);
            RxWorker worker = (RxWorker) app.getWorkerFactory().createWorker(app, VerifyAddressWorker.class.getName(), params);
            // blockingGet waits for the whole Rx chain, so the upload has finished before the
            // server's record is checked.
            assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet());
            assertEquals("verified", ServerState.record(run.server, "addresses", 101).get("status"));

            // The queue icon hides and pending drops from 1 / 1 to 1 / 0 only after the dashboard
            // reloads, which happens asynchronously once the worker is done.
            run.until(30, () -> !run.view(R.id.llt_notification_icon).isShown()
                    && AppRun.text(screen, R.id.pendingVerificationsText).equals("1 / 0"));
            assertFalse(run.view(R.id.llt_notification_icon).isShown());
            assertEquals("1 / 0", AppRun.text(screen, R.id.pendingVerificationsText));
            // Earnings and the verification count now reflect the one approved upload.
            assertEquals("\u20a61500.0", AppRun.text(screen, R.id.earningsText));
            assertEquals("1", AppRun.text(screen, R.id.verificationsCountText));
        }
    }

    /** With GPS switched off the app asks for it, and its Settings button opens the location settings once. */
    @Test
    public void gpsSwitchedOffOpensTheLocationSettingsOnce() throws Exception {
        try (AppRun run = onDashboard(AppRun.signedIn())) {
            ShadowLocationManager gps = shadowOf(run.activity().getSystemService(LocationManager.class));
            // Turning the GPS provider off makes the app show its enable-location dialog; the
            // positive button is its settings choice.
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            run.idle(1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.idle(1);
            int settings = 0;
            // Drains every started intent and counts only the location-settings ones, so a
            // repeated launch would show up as a count above 1.
            for (Intent started; (started = shadowOf(run.activity()).getNextStartedActivity()) != null; ) {
                if (Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction())) settings++;
            }
            assertEquals(1, settings);
        }
    }
}
