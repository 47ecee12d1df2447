/*
 * Drives the address-job screens end to end through a signed-in AppRun, then checks both what each
 * screen shows and what the server's addresses records hold afterwards. Shared helpers find a row
 * in the dashboard list by client name, tap views inside a dialog found by tag, answer camera
 * requests with a real JPEG file, and start the journey service with a simulated GPS position.
 * Each test chains these helpers in the order a user would act. The device setup runs before every
 * test, so the camera resolver and the location permissions exist before any helper fires a
 * capture or start request. Two tests switch is_check_proximity on in FirebaseRemoteConfig's
 * defaults by reflection and put it back to false in a finally block.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkManagerImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;
import ng.verifyme.agent.VmnJourneyService;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.tracking.LocationCache;
import ng.verifyme.agent.remote.workers.VerifyAddressWorker;
import ng.verifyme.agent.ui.dashboard.address.AddressImageGalleryFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;

/**
 * The address jobs from the app's start against the stand-in server: the pending, business and
 * completed detail screens, rejecting a job, and verifying a residential and a business address
 * through the step form, the camera, the journey's location fix and the queued upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddressVerificationJobsTest {

    /** A device with location and camera allowed, and a camera app that takes ACTION_IMAGE_CAPTURE. */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the app starts, so the location and camera calls made by later steps find
        // these permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Robolectric's package manager resolves nothing for ACTION_IMAGE_CAPTURE unless told to,
        // so this ResolveInfo gives the take-picture cards a camera activity to launch.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }


    /** Taps the row of the dashboard's address list showing this client, once the list holds it. */
    static void openItem(AppRun run, String client) {
        // Up to 30 passes, idling once between them, because the list may still be loading; when
        // every pass fails, the AssertionError names the client it looked for.
        for (int tries = 0; tries < 30; tries++) {
            RecyclerView rv = run.view(R.id.rv_address_fragment);
            RecyclerView.Adapter adapter = rv == null ? null : rv.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Each row is bound into a fresh holder rather than read from laid-out children,
                // so a row is found even if the RecyclerView has not laid it out. Clicking its
                // itemView fires whatever listener the adapter attached while binding.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                // The match is exact and case-sensitive on the full_name text, and the first
                // matching row wins.
                if (client.equals(((TextView) holder.itemView.findViewById(R.id.full_name)).getText().toString())) {
                    holder.itemView.performClick();
                    run.idle(5);
                    return;
                }
            }
            // Nothing matched yet, or there is no adapter yet, so the app runs once more before
            // the next pass.
            run.idle(1);
        }
        throw new AssertionError("no row for " + client);
    }

    /** The open dialog or sheet with this tag, shown by the current screen. */
    static Fragment dialog(AppRun run, String tag) {
        // The current screen's child manager is searched first, then its parent's, because a
        // dialog may be shown through either one; the result is null when neither manager holds
        // the tag.
        Fragment f = run.screen();
        Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
        return d != null ? d : f.getParentFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Clicks the view with this id in the tagged dialog's root, then lets the app settle. The
     * dialog must be showing, because a null from dialog() makes requireView throw.
     */
    static void tapInDialog(AppRun run, String tag, int id) {
        dialog(run, tag).requireView().findViewById(id).performClick();
        run.idle(3);
    }

    /** Taps this view as a user can: only once it is on screen. */
    static void tap(AppRun run, int id) {
        // A hidden control fails the test here instead of being clicked in code, which a user
        // could not do.
        assertTrue(run.view(id).isShown());
        run.click(id);
    }

    /** Taps the take-picture card, then answers as the camera app does: a photo in the given file, RESULT_OK. */
    static void takePicture(AppRun run, int card) throws Exception {
        tap(run, card);
        // The tap must have started an activity for result, and that intent carries the output URI
        // where the app expects the photo.
        Intent capture = shadowOf(run.activity()).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the URI's last path segment is used, resolved under the app's external Pictures
        // directory, so the file written here is the one the app reads only while EXTRA_OUTPUT
        // points into that directory.
        File file = new File(run.activity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        try (OutputStream o = new FileOutputStream(file)) {
            // A 400 by 300 bitmap compressed as JPEG at quality 90 puts a real, decodable image
            // into the file.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // RESULT_OK is sent with an empty intent, as the camera contract does when EXTRA_OUTPUT
        // was given: the image is in the file, not in the result data.
        shadowOf(run.activity()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        run.idle(1);
    }

    /**
     * Starts the journey: Start Journey, then Start verification in the journey dialog. The system
     * starts the journey service the app asked for, and the device gets a GPS fix.
     */
    static ServiceController<VmnJourneyService> startJourneyAt(AppRun run, double lat, double lng) {
        run.click(R.id.verify_button);
        tapInDialog(run, "JourneyDialogFragment", R.id.btnStartVerification);
        // Robolectric records the start request without running the service, so the test takes the
        // recorded intent and checks that it names the journey service.
        Intent start = shadowOf(run.activity().getApplication()).getNextStartedService();
        assertEquals(VmnJourneyService.class.getName(), start.getComponent().getClassName());
        // create() then startCommand(0, 1) runs the service's lifecycle with flags 0 and start id
        // 1, as the system would.
        ServiceController<VmnJourneyService> service =
            Robolectric.buildService(VmnJourneyService.class, start).create().startCommand(0, 1);
        // The position carries the current time, and simulateLocation on the service's
        // LocationManager shadow delivers it to the listeners registered there.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(service.get().getSystemService(LocationManager.class)).simulateLocation(fix);
        run.idle(1);
        // Callers keep this controller and call destroy() at the end of their test to finish the
        // service's lifecycle.
        return service;
    }

    /** Where the journey service keeps the agent's last fix, which the verification form measures from. */
    static LocationCache locationCache(AppRun run) {
        return new LocationCache(new SharedPrefManager(new Gson(), run.activity()), new Gson());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> remoteConfigDefaults() throws Exception {
        // Reads a private field named defaults from the FirebaseRemoteConfig instance and returns
        // that map itself, not a copy, so a put by a test changes the instance's defaults
        // directly.
        Field config = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        config.setAccessible(true);
        return (Map<String, String>) config.get(FirebaseRemoteConfig.getInstance());
    }


    @Test
    public void pendingAddressDetailShowsTheJobAndRejectsIt() throws Exception {
        // Every test opens its own signed-in AppRun in try-with-resources, so the run is closed
        // even when an assertion fails.
        try (AppRun run = AppRun.signedIn()) {
            openItem(run, "Chidi Eze");
            assertEquals(R.id.pendingAddressDetailFragment, run.destination());
            assertEquals("Chidi Eze", run.text(R.id.client_name));
            assertEquals("08031111111", run.text(R.id.phone_no_value));
            assertEquals("5 Toyin Street, Ikeja, Lagos", run.text(R.id.address_value));
            assertEquals("Ikeja, Lagos", run.text(R.id.city_state));
            assertEquals("Gate locked on the last visit", run.text(R.id.description_text));
            RecyclerView photos = run.view(R.id.address_image_list);
            // Job 101 has three past photos. Binding row 0 and tapping its image_wrap starts the
            // gallery with all three paths, in order, under the AddressPlatform extra.
            assertEquals(3, photos.getAdapter().getItemCount());
            RecyclerView.ViewHolder photo = photos.getAdapter().createViewHolder(photos, 0);
            photos.getAdapter().bindViewHolder(photo, 0);
            photo.itemView.findViewById(R.id.image_wrap).performClick();
            Intent gallery = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(AddressImageGalleryFragment.class.getName(), gallery.getComponent().getClassName());
            assertEquals(List.of("past/101-1.jpg", "past/101-2.jpg", "past/101-3.jpg"),
                gallery.getStringArrayListExtra("AddressPlatform"));
            // The gallery is an Activity class; it is built from the recorded intent and taken
            // through setup, pause, stop and destroy, which checks that it opens and closes on
            // that intent without throwing.
            Robolectric.buildActivity(AddressImageGalleryFragment.class, gallery).setup().pause().stop().destroy();

            // Cancelling the reject sheet must leave the job assigned. The expected 1.0 is a
            // Double, so the record must hold agentId as a Double.
            run.click(R.id.reject_button);
            tapInDialog(run, "NegativeActionBottomSheet", R.id.cancelButton);
            assertEquals(1.0, ServerState.record(run.server, "addresses", 101).get("agentId"));

            run.click(R.id.reject_button);
            // Confirming the reject clears agentId, leaves status at pending and navigates back to
            // the dashboard.
            tapInDialog(run, "NegativeActionBottomSheet", R.id.confirmButton);
            run.idle(3);
            Map<String, Object> job = ServerState.record(run.server, "addresses", 101);
            assertNull(job.get("agentId"));
            assertEquals("pending", job.get("status"));
            assertEquals(R.id.dashboard_fragment, run.destination());
        }
    }

    @Test
    public void pendingBusinessAddressDetailShowsTheBusiness() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // This client's job opens the business detail screen, where client_name shows the
            // business name rather than the person's.
            openItem(run, "Ngozi Okafor");
            assertEquals(R.id.businessAddressFragment, run.destination());
            assertEquals("Okafor Stores", run.text(R.id.client_name));
            assertEquals("Okafor Stores", run.text(R.id.business_name_values));
            assertEquals("RC12345", run.text(R.id.rcnumber));
            assertEquals("Retail", run.text(R.id.type_of_business_value));
            assertEquals("20 Bode Thomas Street, Surulere, Lagos", run.text(R.id.address_value));
            assertEquals("08032222222", run.text(R.id.phone_no_value));
        }
    }

    @Test
    public void completedAddressDetailShowsTheVerification() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // Switches the dashboard list to completed jobs before searching, because this
            // client's job is listed there.
            run.click(R.id.btn_completed_address);
            openItem(run, "Tunde Bello");
            assertEquals(R.id.verifiedAddressDetailFragment, run.destination());
            assertEquals("Verified", run.text(R.id.status_value));
            assertEquals("3 Opebi Road, Ikeja, Lagos", run.text(R.id.addressText));
            // The raw ISO string is compared, so the screen must show the server value without
            // reformatting it.
            assertEquals("2026-11-02T15:00:00Z", run.text(R.id.completedAtText));
            assertEquals("Applicant confirmed", run.text(R.id.commentText));
        }
    }

    @Test
    public void verifyingAResidentialAddressUploadsItAsVerified() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openItem(run, "Chidi Eze");
            ServiceController<VmnJourneyService> journey = startJourneyAt(run, 6.6018, 3.3515);
            assertEquals(R.id.addressVerificationFragment, run.destination());
            // Submitting only queues the upload: the dashboard button appears while the server
            // record still reads pending.
            submitResidentialForm(run);
            assertEquals(View.VISIBLE, run.view(R.id.go_to_dashboard_button).getVisibility());
            assertEquals("pending", ServerState.record(run.server, "addresses", 101).get("status"));

            // Runs the work queued under VerifyAddressWorker's TAG; a list holding a single
            // success means exactly one upload ran and it succeeded.
            assertEquals(List.of(ListenableWorker.Result.success()), run.runQueuedWork(VerifyAddressWorker.Companion.getTAG()));
            Map<String, Object> job = ServerState.record(run.server, "addresses", 101);
            assertEquals("verified", job.get("status"));
            assertEquals("Verification completed", job.get("comment"));
            // addressPlatformData is a nested map inside the record; a non-null photo3 shows that
            // the third picture reached the server, and lattitude carries the journey position's
            // latitude.
            Map<String, Object> platform = (Map<String, Object>) job.get("addressPlatformData");
            assertNotNull(platform.get("photo3"));
            // String.valueOf lets the check pass whether the record holds the latitude as a number
            // or as text.
            assertEquals("6.6018", String.valueOf(platform.get("lattitude")));
            journey.destroy();
        }
    }

    @Test
    public void verifyingABusinessAddressUploadsItsPhotos() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openItem(run, "Ngozi Okafor");
            ServiceController<VmnJourneyService> journey = startJourneyAt(run, 6.4969, 3.3534);
            assertEquals(R.id.businessAddressVerificationFragment, run.destination());
            // Submit is hidden on the first step and appears only on the last one.
            assertFalse(run.view(R.id.submit_button).isShown());
            run.click(R.id.first_yes_group);
            tap(run, R.id.next_button);
            run.click(R.id.has_tarred_road_no_group);
            // yes, then no, then yes again: the last tap is the answer
            run.click(R.id.third_yes_group);
            run.click(R.id.third_no_group);
            run.click(R.id.third_yes_group);
            // The fourth and fifth answers complete the question step, so next moves on to the
            // first picture list.
            run.click(R.id.fourth_yes_group);
            run.click(R.id.fifth_no_group);
            tap(run, R.id.next_button);
            // Three pictures go into the first list before next is allowed.
            for (int i = 0; i < 3; i++) takePicture(run, R.id.take_picture_group);
            tap(run, R.id.next_button);
            // On the second picture step next starts disabled again until that step's own three
            // pictures are taken, after which its take card hides.
            assertFalse(run.view(R.id.next_button).isEnabled());
            for (int i = 0; i < 3; i++) takePicture(run, R.id.take_picture_group_two);
            assertFalse(run.view(R.id.take_picture_group_two).isShown());
            tap(run, R.id.next_button);
            // The last step has no next button; back_label returns one step, where the second list
            // still shows and submit does not, and next comes back to the final step.
            assertFalse(run.view(R.id.next_button).isShown());
            tap(run, R.id.back_label);
            assertTrue(run.view(R.id.pictures_two_recycler_view).isShown());
            assertFalse(run.view(R.id.submit_button).isShown());
            tap(run, R.id.next_button);
            // refused first from Ikeja, about 11.7 km away: each picture list keeps its own three
            Map<String, String> defaults = remoteConfigDefaults();
            // The check is switched on only for the refused attempt, and the finally puts it back
            // to false even when an assertion fails.
            defaults.put("is_check_proximity", "true");
            try {
                // Writes a last position straight into the cache. Its latitude differs from the
                // later 6.4969 by 0.1049 degrees, about 0.1049 × 111.2 ≈ 11.7 km, while the
                // longitude differs by only 0.0019 degrees.
                locationCache(run).updateLocation(6.6018, 3.3515);
                tap(run, R.id.submit_button);
                tapInDialog(run, "NegativeActionBottomSheet", R.id.confirmButton);
                run.idle(3);
                // After the refusal the first picture list still has 3 items, so a refused submit
                // does not clear the pictures.
                assertEquals(3, ((RecyclerView) run.view(R.id.pictures_recycler_view)).getAdapter().getItemCount());
            } finally {
                defaults.put("is_check_proximity", "false");
            }
            // With the cached position back at the journey's starting point and the check off
            // again, the same submit goes through.
            locationCache(run).updateLocation(6.4969, 3.3534);
            tap(run, R.id.submit_button);
            tapInDialog(run, "NegativeActionBottomSheet", R.id.confirmButton);
            run.idle(3);

            assertEquals(List.of(ListenableWorker.Result.success()), run.runQueuedWork(VerifyAddressWorker.Companion.getTAG()));
            Map<String, Object> job = ServerState.record(run.server, "addresses", 102);
            assertEquals("verified", job.get("status"));
            // businessPhotos holds exactly the three second-step pictures, and isBusinessKnown is
            // compared as the string "true", not as a boolean.
            assertEquals(3, ((List<?>) job.get("businessPhotos")).size());
            assertEquals("COMMERCIAL", job.get("businessArea"));
            assertEquals("true", job.get("isBusinessKnown"));
            journey.destroy();
        }
    }

    /** Walks the residential form as a user does, tapping only what is on screen, and confirms the submit. */
    static void submitResidentialForm(AppRun run) throws Exception {
        // On the first step neither back nor submit is visible.
        assertFalse(run.view(R.id.back_label).isShown());
        assertFalse(run.view(R.id.submit_button).isShown());
        run.click(R.id.first_yes_group);
        tap(run, R.id.next_button);
        // Three pictures fill the list and hide the take card.
        for (int i = 0; i < 3; i++) takePicture(run, R.id.take_picture_group);
        assertFalse(run.view(R.id.take_picture_group).isShown());
        tap(run, R.id.next_button);
        // The final step shows back in place of next; the tarred-road answer and the neighbour
        // name are filled in before submit.
        assertFalse(run.view(R.id.next_button).isShown());
        assertTrue(run.view(R.id.back_label).isShown());
        run.click(R.id.has_tarred_road_no_group);
        run.type(R.id.neighbor_name_input, "Bola");
        tap(run, R.id.submit_button);
        tapInDialog(run, "NegativeActionBottomSheet", R.id.confirmButton);
        run.idle(3);
    }

    /**
     * With the remote proximity check on, an agent in Surulere (about 11.7 km from the job's own
     * coordinates in Ikeja, radius 10 km) is refused: the form stays and nothing is queued.
     */
    @Test
    public void verifyingFarFromTheAddressIsRefusedWhenTheProximityCheckIsOn() throws Exception {
        // The defaults map is fetched outside the try, so the finally block can reset it even if
        // AppRun.signedIn throws.
        Map<String, String> defaults = remoteConfigDefaults();
        try (AppRun run = AppRun.signedIn()) {
            defaults.put("is_check_proximity", "true");
            openItem(run, "Chidi Eze");
            // The journey starts at the far point, so the form measures the distance from there.
            ServiceController<VmnJourneyService> journey = startJourneyAt(run, 6.4969, 3.3534);
            submitResidentialForm(run);
            assertFalse(run.view(R.id.go_to_dashboard_button).isShown());
            assertTrue(run.view(R.id.submit_button).isShown());
            // Asks WorkManager directly for work under the worker's tag; an empty list shows that
            // nothing was enqueued at all, not merely that nothing ran.
            assertTrue(WorkManagerImpl.getInstance(run.activity()).getWorkInfosByTag(VerifyAddressWorker.Companion.getTAG()).get().isEmpty());
            journey.destroy();
        } finally {
            defaults.put("is_check_proximity", "false");
        }
    }

    /** Binds row `position` of a list the way the list itself does, and taps it or one of its views. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        // Binds a fresh holder for this position, as openItem does; a viewId of 0 taps the whole
        // row, and any other id taps that child view, which must exist in the row's layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        (viewId == 0 ? row.itemView : row.itemView.findViewById(viewId)).performClick();
    }

    @Test
    public void residentialFormGatesEachStepAndRefusesAFailureWithoutReason() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openItem(run, "Chidi Eze");
            ServiceController<VmnJourneyService> journey = startJourneyAt(run, 6.6018, 3.3515);
            // The same next_button view is held and checked again after each action on every step.
            View next = run.view(R.id.next_button);
            assertFalse(next.isEnabled());

            // Answering no opens the reasons sheet with three reasons; applying without choosing
            // one leaves the sheet added and next disabled.
            run.click(R.id.first_no_group);
            Fragment sheet = dialog(run, "FailedVerificationBottomSheet");
            RecyclerView reasons = sheet.requireView().findViewById(R.id.reasons_list);
            assertEquals(3, reasons.getAdapter().getItemCount());
            tapInDialog(run, "FailedVerificationBottomSheet", R.id.apply_button);
            assertTrue(sheet.isAdded());
            assertFalse(next.isEnabled());
            // Choosing the second reason lets apply close the sheet, which enables next.
            tapRow(reasons, 1, 0);
            tapInDialog(run, "FailedVerificationBottomSheet", R.id.apply_button);
            assertFalse(sheet.isAdded());
            assertTrue(next.isEnabled());

            tap(run, R.id.next_button);
            assertFalse(next.isEnabled());
            // Next stays disabled after two pictures and enables only after the third.
            takePicture(run, R.id.take_picture_group);
            takePicture(run, R.id.take_picture_group);
            assertFalse(next.isEnabled());
            takePicture(run, R.id.take_picture_group);
            assertTrue(next.isEnabled());
            // Removing picture 0 drops the list to two, so next disables and the take card shows
            // again.
            tapRow(run.view(R.id.pictures_recycler_view), 0, R.id.remove_button);
            assertFalse(next.isEnabled());
            assertTrue(run.view(R.id.take_picture_group).isShown());
            // Back from the picture step returns to the first question, where back itself is
            // hidden.
            tap(run, R.id.back_label);
            assertFalse(run.view(R.id.back_label).isShown());
            assertTrue(run.view(R.id.first_no_group).isShown());
            journey.destroy();
        }
    }
}
