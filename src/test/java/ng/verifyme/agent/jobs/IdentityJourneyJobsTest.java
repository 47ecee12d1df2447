/*
 * Drives the app under Robolectric through identity verification, the address-verification
 * journey, presence tracking and the nearby-address map, and checks each result on screen and in
 * the records the server keeps. Every test shares one AppRun, which holds the activity, navigation
 * and server. The app only enqueues tracking work, so each check on tracked() follows a
 * run.runQueuedWork call with TrackingApiWorker's tag, or the server's list would lag behind.
 * allowLocation is called before the run starts, and locate then feeds GPS fixes through the
 * shadow LocationManager. startJourney is the shared entry into a journey for job 101.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.MainActivity;
import ng.verifyme.agent.R;
import ng.verifyme.agent.VmnJourneyService;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.domain.model.verification.VerificationJob;
import ng.verifyme.agent.remote.workers.TrackingApiWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ServerState;

/**
 * Identity verification, the verification journey with its tracking and service, presence
 * tracking and the nearby-addresses map, each run from the app's start against the stand-in
 * server. WorkManager's schedulers don't run work under Robolectric, so the tracking work the app
 * enqueues is run here as WorkManager would: through the app's worker factory, with its input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdentityJourneyJobsTest {

    /** The location actions the server holds, in order. */
    private static List<String> tracked(AppRun run) throws Exception {
        // Maps each record in the server's "trackings" collection to its locationAction, keeping
        // the server's order. A worker run that posted ONLINE and then START_TRIP gives [ONLINE,
        // START_TRIP], which the tests compare with List.of.
        return ServerState.records(run.server, "trackings").stream().map(r -> (String) r.get("locationAction")).collect(Collectors.toList());
    }


    private static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted on the application shadow, so permission
        // checks in any component of the app pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is switched on so that requests on it are accepted and simulated fixes
        // for it are delivered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A fix from the platform's GPS provider, as Robolectric's location manager serves it. */
    private static void locate(AppRun run, double lat, double lng, boolean mock) {
        // Fixes carry the GPS provider name, the same provider that allowLocation enables.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Wall-clock time and elapsed-realtime time are both set to now, so the fix carries
        // current timestamps on both clocks.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The mock flag is the only difference between the last two fixes in the journey-service
        // test: false keeps the app open, true brings up the turn-off-mock-locations dialog.
        location.setMock(mock);
        // simulateLocation hands the fix to the listeners registered on the shadow manager.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // One idle round lets the work the listeners post run before the caller checks broadcasts
        // or dialogs.
        run.idle(1);
    }

    private static DialogFragment journeyDialog(AppRun run) {
        // Looks the dialog up by tag in the current screen's child fragment manager, so it is
        // found only while the detail screen that shows it is current; otherwise the result is
        // null.
        return (DialogFragment) run.screen().getChildFragmentManager().findFragmentByTag("JourneyDialogFragment");
    }

    private static void clickInDialog(AppRun run, int id) {
        // Clicks inside the dialog's own view, then idles two rounds so the navigation, confirm
        // dialog or tracking it causes is settled before the caller checks it.
        journeyDialog(run).requireView().findViewById(id).performClick();
        run.idle(2);
    }

    private static JourneyCache journeyCache() {
        // A fresh JourneyCache over a new SharedPrefManager on the same application reads what the
        // app stored in shared preferences, without needing the app's own cache instance.
        return new JourneyCache(new SharedPrefManager(new Gson(), RuntimeEnvironment.getApplication()));
    }

    /** Opens pending job 101 as the app does and starts its journey with the detail's verify button. */
    private static void startJourney(AppRun run) throws Exception {
        // Three idle rounds let sign-in finish and queue its presence work.
        run.idle(3);
        // Running that work first puts ONLINE on the server before the journey starts, which is
        // why every journey test expects the tracked list to begin with ONLINE.
        run.runQueuedWork(TrackingApiWorker.Companion.getTAG()); // the presence tracked at sign-in
        // Pending job 101 of the seed, as the address list hands it on.
        VerificationJob job = new Gson().fromJson("{id: 101, firstname: 'Chidi', lastname: 'Eze', phone: '08031111111',"
            + " gender: 'male', formattedAddress: '5 Toyin Street, Ikeja, Lagos', assignedAt: '2026-12-01T09:00:00Z',"
            + " completedAt: '', createdAt: '2026-12-01T08:00:00Z', status: 'pending', subStatus: '',"
            + " dueDate: '2099-12-31T18:00:00Z', requestedAt: '2026-12-01T08:00:00Z', slaHour: '48', isBusiness: false,"
            + " isLate: false, businessArea: '', businessPhotos: [], businessNameFound: '', canContactPoc: true,"
            + " businessName: '', businessType: '', rcNumber: '', price: '1500', lga: 'Ikeja', state: 'Lagos',"
            + " latitude: '6.6018', longitude: '3.3515', comment: '', email: 'chidi@example.com'}", VerificationJob.class);
        Bundle args = new Bundle();
        // The job travels as a Serializable under "VERIFICATION_JOB", the argument the detail
        // screen is opened with here.
        args.putSerializable("VERIFICATION_JOB", job);
        // Navigates straight to the detail destination with those arguments, instead of tapping
        // through the address list.
        run.nav().navigate(R.id.action_to_PendingAddressDetailFragment, args);
        run.idle(3);
        // The verify button starts the journey; the callers then check the journey cache, the
        // dialog and the started service.
        run.click(R.id.verify_button);
    }

    @Test
    public void verifyingTheIdentityMarksTheAgentVerifiedAndOpensProfileEditingAfterARefusedForm() throws Exception {
        // Starts without a session, skips the intro and signs in as the second seeded agent, whose
        // server record is "agents" id 2.
        try (AppRun run = AppRun.start()) {
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.logIn("bayo@example.com", "Secret123");
            run.waitFor(R.id.dashboard_fragment, 20);
            run.click(R.id.cd_identity_verification);
            assertEquals(R.id.identityVerificationFragment, run.destination());
            TextView charge = run.view(R.id.label_charge_notice_identity_verification);
            assertEquals("This attracts a 30% deduction from your first verification", charge.getText().toString());

            AutoCompleteTextView types = run.view(R.id.spinner_select_identity_type);
            // Three entries in the type list, with PVC at position 1, the position passed to the
            // listener below.
            assertEquals(3, types.getAdapter().getCount());
            assertEquals("PVC", types.getAdapter().getItem(1));
            types.setText("PVC", false);
            // setText with filtering off does not fire the item listener, so the listener is
            // called by hand with position 1 to make the selection take effect.
            types.getOnItemClickListener().onItemClick(null, null, 1, 1);
            assertEquals(View.VISIBLE, run.view(R.id.dob_field_layout).getVisibility());
            run.click(R.id.dob_field);
            // The date field opens a DatePickerDialog, which is taken as the latest dialog shown.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based here, so (1990, 0, 31) is 31 January and the field shows
            // "1990-01-31".
            picker.updateDate(1990, 0, 31);
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            run.idle(1);
            assertEquals("1990-01-31", ((TextView) run.view(R.id.dob_field)).getText().toString());

            // This first number is refused: the flipper moves to its child 1 and the server still
            // has isIdentityVerified false for agent 2.
            run.type(R.id.identity_no_field, "9482 bf3f");
            run.click(R.id.verify_identity_button);
            assertEquals(1, ((ViewFlipper) run.view(R.id.identityVerificationViewFlipper)).getDisplayedChild());
            assertEquals(false, ServerState.record(run.server, "agents", 2).get("isIdentityVerified"));
            run.click(R.id.navigate_to_profile_button);
            assertEquals(R.id.viewProfileFragment, run.destination());

            // Back from the profile to the identity screen; its views are recreated, so the type
            // field is fetched and selected again.
            run.nav().navigateUp();
            run.idle(3);
            types = run.view(R.id.spinner_select_identity_type);
            types.setText("PVC", false);
            types.getOnItemClickListener().onItemClick(null, null, 1, 1);
            // The full number is accepted: the app moves on to profile editing, and the server
            // stores idType "vin" with the number exactly as typed.
            run.type(R.id.identity_no_field, "9482 BF3F 2817");
            run.click(R.id.verify_identity_button);

            assertEquals(R.id.editProfileFragment, run.destination());
            Map<String, Object> agent = ServerState.record(run.server, "agents", 2);
            assertEquals(true, agent.get("isIdentityVerified"));
            assertEquals("vin", agent.get("idType"));
            assertEquals("9482 BF3F 2817", agent.get("idNumber"));
            SharedPrefManager prefs = new SharedPrefManager(new Gson(), RuntimeEnvironment.getApplication());
            // USER_INFO is read raw and parsed as a Map, so the cached flags are checked as the
            // JSON holds them, with no model class in between.
            Map<?, ?> cached = new Gson().fromJson(prefs.<String>getRaw("USER_INFO"), Map.class);
            assertEquals(true, cached.get("isIdentityVerified"));
            assertEquals(true, cached.get("isAccountActivated"));
        }
    }

    @Test
    public void aJourneyIsStartedReopenedFromTheBannerAndTerminatedWithEachStepTracked() throws Exception {
        // Starts already signed in, so the only presence record before the journey is the ONLINE
        // of that session.
        try (AppRun run = AppRun.signedIn()) {
            startJourney(run);
            assertTrue(journeyCache().isJourneyFor(101));
            assertNotNull(journeyDialog(run));
            // Robolectric records started services without running them; the next one must be the
            // journey service.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(VmnJourneyService.class.getName(), service.getComponent().getClassName());
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            assertEquals(List.of("ONLINE", "START_TRIP"), tracked(run));
            // Gson parses untyped JSON numbers as Double, so the job id on the second tracking
            // record compares as 101.0.
            assertEquals(101.0, ServerState.records(run.server, "trackings").get(1).get("verificationId"));
            assertEquals("ADDRESS", ServerState.records(run.server, "trackings").get(1).get("verificationType"));

            // Closing the dialog leaves the journey stored, so after going up to the dashboard its
            // in-progress banner shows and opens job 101's detail with the dialog again.
            clickInDialog(run, R.id.img_close_journey_screen);
            run.nav().navigateUp();
            run.idle(3);
            assertEquals(R.id.dashboard_fragment, run.destination());
            View banner = run.view(R.id.verificationInProgressViewContainer);
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.performClick();
            run.idle(3);
            assertEquals(R.id.pendingAddressDetailFragment, run.destination());
            assertNotNull(journeyDialog(run));

            // Cancelling asks for confirmation; the negative button is the one that goes on to
            // terminate the journey.
            clickInDialog(run, R.id.btnCancelJourney);
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            run.idle(3);
            // Running the queued work posts TERMINATE_TRIP; the journey is then gone from the
            // cache and the journey service has been stopped.
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            assertFalse(journeyCache().hasJourney());
            assertEquals(List.of("ONLINE", "START_TRIP", "TERMINATE_TRIP"), tracked(run));
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            assertEquals(VmnJourneyService.class.getName(), stopped.getComponent().getClassName());
        }
    }

    @Test
    public void theJourneyServiceForwardsPlatformLocationsTracksInTransitAndClosesTheAppOnAMockLocation() throws Exception {
        // Location must be allowed before the app starts so the journey service can receive fixes.
        allowLocation();
        try (AppRun run = AppRun.signedIn()) {
            startJourney(run);
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            // Starting the verification leaves the dialog for the address verification screen and
            // queues END_TRIP, posted by the next work run.
            clickInDialog(run, R.id.btnStartVerification);
            assertEquals(R.id.addressVerificationFragment, run.destination());
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            assertEquals(List.of("ONLINE", "START_TRIP", "END_TRIP"), tracked(run));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // The service is built from the very intent the app started, then created and given
            // one start command with flags 0 and start id 1.
            Robolectric.buildService(VmnJourneyService.class, started).create().startCommand(0, 1);
            run.idle(1);
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            assertEquals(List.of("ONLINE", "START_TRIP", "END_TRIP", "IN_TRANSIT"), tracked(run));
            Date next = new TrackingCache(new SharedPrefManager(new Gson(), RuntimeEnvironment.getApplication())).getJourneyTrackTime();
            // The service schedules the next journey track; the gap from now must be over 3 and at
            // most 5 minutes, for example 4 minutes 59 seconds passes and 3 minutes does not.
            long wait = next.getTime() - System.currentTimeMillis();
            assertTrue("next journey track in " + wait + " ms", wait > TimeUnit.MINUTES.toMillis(3) && wait <= TimeUnit.MINUTES.toMillis(5));

            // A real fix near the job's coordinates is forwarded as an ACTION_LOCATION_RESULT
            // broadcast with a LOCATION extra and leaves the activity running.
            locate(run, 6.6010, 3.3500, false);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ng.verifyme.agent.ACTION_LOCATION_RESULT".equals(i.getAction()) && i.hasExtra("LOCATION")));
            assertFalse(run.activity().isFinishing());

            // The same fix marked as mock brings up an AppCompat dialog; it is picked among the
            // shown dialogs by its message text, and its positive button finishes the activity.
            locate(run, 6.6010, 3.3500, true);
            String message = run.activity().getString(R.string.dialog_msg_turn_off_mock_locations);
            androidx.appcompat.app.AlertDialog mock = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing())
                .filter(d -> message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()))
                .findFirst().orElseThrow();
            mock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            run.idle(1);
            assertTrue(run.activity().isFinishing());
        }
    }

    @Test
    public void presenceIsTrackedFromSignInAndFromAStartAlreadySignedIn() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            run.idle(2);
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            // The first tracking record is the presence of the signed-in session: ONLINE,
            // verification type NONE, user id 1 (a Double from Gson).
            Map<String, Object> online = ServerState.records(run.server, "trackings").get(0);
            assertEquals("ONLINE", online.get("locationAction"));
            assertEquals("NONE", online.get("verificationType"));
            assertEquals(1.0, online.get("userId"));

            // Started again signed in, with the next presence track due: the splash route tracks.
            run.activity().getTrackingCache().setGeneralTrackTime(new Date(0));
            // The old activity is torn down and a new one set up in its place; assigning
            // run.controller makes the later run calls use the new activity.
            run.controller.pause().stop().destroy();
            run.controller = Robolectric.buildActivity(MainActivity.class).setup();
            // waitFor returns whether the dashboard was reached, so a start that stalls on the
            // splash route fails here.
            assertTrue(run.waitFor(R.id.dashboard_fragment, 20));
            run.idle(2);
            run.runQueuedWork(TrackingApiWorker.Companion.getTAG());
            // The second start adds a second ONLINE only because the general track time was set to
            // the epoch above and so is already due.
            assertEquals(List.of("ONLINE", "ONLINE"), tracked(run));
        }
    }

    @Test
    public void theMapListsNearbyOpenAddressesAndAcceptsOne() throws Exception {
        allowLocation();
        try (AppRun run = AppRun.signedIn()) {
            run.idle(3);
            // The fix is given before the map opens, so the map has a position to search for
            // nearby addresses from.
            locate(run, 6.6010, 3.3500, false);
            run.click(R.id.verify_location_btn);
            assertEquals(R.id.mapFragment, run.destination());
            run.idle(3);
            RecyclerView list = run.view(R.id.nearby_address_list);
            assertEquals(1, list.getAdapter().getItemCount());
            // A RecyclerView creates view holders only when laid out; without measure and layout
            // findViewHolderForAdapterPosition(0) would return null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            run.idle(3);
            // Accepting the one listed address assigns it to agent 1 on the server and shows the
            // accepted toast.
            assertEquals(1.0, ServerState.record(run.server, "addresses", 105).get("agentId"));
            assertEquals(run.activity().getString(R.string.map_address_accepted), ShadowToast.getTextOfLatestToast());
        }
    }
}
