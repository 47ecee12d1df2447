/*
 * Drives the asset-job screens end to end through a signed-in AppRun and checks the server's
 * properties records after each action. Helpers select the ASSET page of the dashboard pager, read
 * property names from its paging adapter, open a row by name, find a dialog by tag, answer one
 * form step at a time, take a camera photo and start the journey service the app asks for. The
 * verification tests call grantLocationAndCamera themselves rather than relying on a @Before
 * method. The worker that VerifyPropertyWorker queues is then run through AppRun, and its effect
 * is read back from statusId and the uploaded fields.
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
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.work.ListenableWorker;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;
import ng.verifyme.agent.VmnJourneyService;
import ng.verifyme.agent.remote.workers.VerifyPropertyWorker;
import ng.verifyme.agent.ui.dashboard.asset.AssetsImageGalleryFragment;
import ng.verifyme.agent.domain.model.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;

/**
 * The asset jobs from the app's start, signed in as the seeded agent against the stand-in server:
 * the assets tab, all assets with their filters, the pending asset detail with its gallery, reject
 * and call, and verifying a property or marking it failed. The steps the system takes for the app
 * (camera result, journey service, location fix, queued work) are taken here as the host would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AssetJobsTest {


    /** The dashboard's ASSET page, once its pending list has loaded. */
    static RecyclerView openAssetsTab(AppRun run) {
        // Waits up to ten rounds of idle(2) for the dashboard to be the destination, without
        // failing if it never is, then selects page 1 and idles so that page's list can load.
        for (int i = 0; i < 10 && run.destination() != R.id.dashboard_fragment; i++) run.idle(2);
        ViewPager2 pager = run.view(R.id.viewPager);
        pager.setCurrentItem(1);
        run.idle(5);
        return run.view(R.id.assetsRecyclerView);
    }

    /** The names of the properties the list holds, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // When the list uses a ConcatAdapter, its first child adapter is taken as the
        // PagingDataAdapter.
        if (adapter instanceof ConcatAdapter) adapter = ((ConcatAdapter) adapter).getAdapters().get(0);
        // snapshot().getItems() returns the loaded items whether or not their rows are on screen,
        // and each item is cast to Property.
        for (Object p : ((PagingDataAdapter<?, ?>) adapter).snapshot().getItems()) {
            names.add(((Property) p).getPropertyName());
        }
        return names;
    }

    static void openRow(AppRun run, RecyclerView list, String name) {
        // Finds the position by name and scrolls there so that a ViewHolder exists for it; a name
        // that is not in the list gives -1, so no holder is found and the click throws.
        int position = names(list).indexOf(name);
        list.scrollToPosition(position);
        run.idle(1);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        run.idle(5);
    }

    /** The dialog shown over the screen on display under this tag. */
    static DialogFragment sheet(AppRun run, String tag) {
        // A dialog can be added either to the nav host's child manager or to the current screen's
        // child manager, which is the host's primary navigation fragment; the host's manager is
        // searched first.
        Fragment host = run.activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        DialogFragment sheet = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        return sheet != null ? sheet : (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
    }



    @Test
    public void assetsTabListsThePendingPropertiesAndOpensOne() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            RecyclerView list = openAssetsTab(run);

            // Both pending properties are loaded, in this order.
            assertEquals(List.of("Lekki Apartment", "VI Office"), names(list));
            openRow(run, list, "Lekki Apartment");

            assertEquals(R.id.pendingAssetsDetailFragment, run.destination());
            assertEquals("Apartment", ((TextView) run.view(R.id.property_type_value)).getText().toString());
            assertEquals("7 Admiralty Way, Lekki", ((TextView) run.view(R.id.address_value)).getText().toString());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pendingAssetIsRejectedOnlyWithAReasonAndSupportIsCalled() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // The client sent two photos with the request.
            String files = run.server.url().replace("/graphql", "/files/");
            // The record is edited in place before the detail screen opens, so the screen loads
            // these two photo URLs.
            Map<String, Object> basic = (Map<String, Object>) ServerState.record(run.server, "properties", 201).get("propertyBasic");
            basic.put("propertyPhoto1", files + "0");
            basic.put("propertyPhoto2", files + "1");
            openRow(run, openAssetsTab(run), "Lekki Apartment");
            RecyclerView photos = run.view(R.id.address_image_list);
            assertEquals(2, photos.getAdapter().getItemCount());
            // Tapping the first photo starts the gallery with both URLs, in order.
            photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_wrap).performClick();
            run.idle(1);
            Intent gallery = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(List.of(files + "0", files + "1"), gallery.getStringArrayListExtra("AddressPlatform"));
            ViewGroup strip = Robolectric.buildActivity(AssetsImageGalleryFragment.class, gallery).setup().get()
                .findViewById(R.id.scroll_gallery_view);
            // In the built gallery, the view one level into the second child of
            // scroll_gallery_view holds one child per photo, so two children means both photos are
            // shown.
            assertEquals(2, ((ViewGroup) ((ViewGroup) strip.getChildAt(1)).getChildAt(0)).getChildCount());
            // CALL_PHONE is granted just before the call tap, so the app can start ACTION_CALL
            // directly.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            run.click(R.id.call_group);
            Intent call = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+2340000000000", call.getDataString());

            run.click(R.id.reject_button);
            DialogFragment sheet = sheet(run, "FailedAssetVerificationBottomSheet");
            // Submitting with an empty reason keeps the sheet added and the property still
            // assigned to agent 1.
            sheet.requireView().findViewById(R.id.submitButton).performClick();
            run.idle(3);
            assertTrue(sheet.isAdded());
            // Reading agentId through Number lets the check pass whether the record stores an
            // Integer or a Double.
            assertEquals(1, ((Number) ServerState.record(run.server, "properties", 201).get("agentId")).intValue());

            ((TextView) sheet.requireView().findViewById(R.id.reasonInput)).setText("Owner not around");
            // With a reason typed, submit unassigns the property, stores the reason as
            // agentComment and returns to the dashboard, whose asset list then shows only the
            // other property.
            sheet.requireView().findViewById(R.id.submitButton).performClick();
            run.idle(5);

            assertEquals(R.id.dashboard_fragment, run.destination());
            Map<String, Object> rejected = ServerState.record(run.server, "properties", 201);
            assertNull(rejected.get("agentId"));
            assertEquals("Owner not around", rejected.get("agentComment"));
            assertEquals(List.of("VI Office"), names(openAssetsTab(run)));
        }
    }

    @Test
    public void allAssetsAreFilteredByLatenessAndType() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openAssetsTab(run);
            run.click(R.id.viewAllTextView);
            assertEquals(R.id.allAssetsFragment, run.destination());
            RecyclerView list = run.view(R.id.assetsRecyclerView);
            assertEquals(List.of("Lekki Apartment", "VI Office"), names(list));

            // Late only leaves one property, the type filter keeps it and writes its label into
            // the field, the not-late choice swaps to the other property, and All restores both.
            filter(run, R.id.assetStatusTypeInputEditText, R.id.item_late_only, R.id.applyBtn);
            assertEquals(List.of("VI Office"), names(list));
            filter(run, R.id.assetPropertyTypeTextInputEditText, R.id.item_property_only, R.id.applyTypeBtn);
            assertEquals("Property", run.text(R.id.assetPropertyTypeTextInputEditText));
            assertEquals(List.of("VI Office"), names(list));
            filter(run, R.id.assetStatusTypeInputEditText, R.id.item_note_late, R.id.applyBtn);
            assertEquals(List.of("Lekki Apartment"), names(list));
            filter(run, R.id.assetStatusTypeInputEditText, R.id.item_all, R.id.applyBtn);
            assertEquals(List.of("Lekki Apartment", "VI Office"), names(list));
        }
    }

    private static void filter(AppRun run, int field, int choice, int apply) {
        // The same StatusFilterDialog tag serves both status and type; each field opens it, and
        // each kind has its own apply button.
        run.click(field);
        View sheet = sheet(run, "StatusFilterDialog").requireView();
        sheet.findViewById(choice).performClick();
        sheet.findViewById(apply).performClick();
        run.idle(4);
    }

    /** Starts the journey to the property from its detail screen and opens its verification form. */
    private static ServiceController<VmnJourneyService> startVerification(AppRun run, String name) {
        openRow(run, openAssetsTab(run), name);
        run.click(R.id.verify_button);
        // The system starts the journey service that the app asked for.
        Intent journeyService = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<VmnJourneyService> service =
            Robolectric.buildService(VmnJourneyService.class, journeyService).create().startCommand(0, 1);
        sheet(run, "JourneyDialogFragment").requireView().findViewById(R.id.btnStartVerification).performClick();
        run.idle(3);
        assertEquals(R.id.assetVerificationFragment, run.destination());
        return service;
    }

    /**
     * Answers one step of the form: next stays disabled until the step's last required answer,
     * then moves on.
     */
    private static void step(AppRun run, int... answers) {
        View next = run.view(R.id.next_button);
        for (int answer : answers) {
            // Each answer is checked to leave next disabled until the last answer; a call with no
            // answers only asserts that next is already enabled.
            assertFalse(next.isEnabled());
            run.view(answer).performClick();
        }
        assertTrue(next.isEnabled());
        next.performClick();
        run.idle(1);
    }

    /** Takes a photo with the camera app, as the system hands back its result. */
    private static void takePhoto(AppRun run, int control) throws Exception {
        run.click(control);
        // Writes a 200 by 150 JPEG at quality 80 into the EXTRA_OUTPUT file, then returns
        // RESULT_OK with null data, so the app can read the photo only from that file.
        IntentForResult camera = shadowOf(run.activity()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(run.activity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(run.activity()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        run.idle(1);
    }

    private static void grantLocationAndCamera() {
        // Only the two location permissions are granted here; the ResolveInfo gives
        // ACTION_IMAGE_CAPTURE a camera activity to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
            .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void propertyIsVerifiedStepByStepAndUploadedFromTheQueue() throws Exception {
        grantLocationAndCamera();
        try (AppRun run = AppRun.signedIn()) {
            ServiceController<VmnJourneyService> service = startVerification(run, "Lekki Apartment");

            // A yes answer leads to the first picture step, where three photos enable next, so the
            // empty step(run) just moves on.
            step(run, R.id.first_yes_group);
            for (int i = 0; i < 3; i++) takePhoto(run, R.id.take_picture_group);
            step(run);
            // Two yes answers on this step still leave next disabled until the bathroom count is
            // typed.
            run.view(R.id.has_tarred_road_yes_group).performClick();
            run.view(R.id.available_space_yes_group).performClick();
            assertFalse(run.view(R.id.next_button).isEnabled());
            run.type(R.id.bathroom_edit_text, "2");
            step(run);
            step(run, R.id.emergency_yes_group, R.id.burglary_proof_group, R.id.electrical_wires_no_group,
                R.id.security_personnel_group);
            step(run, R.id.water_flowing_yes_group, R.id.cable_tv_group, R.id.standby_generator_group, R.id.kitchen_group);
            step(run, R.id.wardrobe_group, R.id.smoking_no_group, R.id.parties_no_group);
            run.view(R.id.microwave_checkbox).performClick();
            // Next is clicked here without the enabled checks that step() makes.
            run.view(R.id.next_button).performClick();
            run.type(R.id.bathroom_windows_edit_text, "2");
            run.type(R.id.bedroom_windows_edit_text, "3");
            step(run, R.id.scratches_marks_no_group, R.id.sitting_room_window_group, R.id.bedroom_room_window_group);
            // Submit is asserted disabled before each of the six takes, so it stays disabled
            // through the first five photos.
            for (int i = 0; i < 6; i++) {
                assertFalse(run.view(R.id.submit_button).isEnabled());
                takePhoto(run, R.id.take_picture_group_two);
            }
            // This position goes to the activity's LocationManager, not the service's, and its
            // latitude 6.431 is the value the verified record is later expected to carry.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(6.431);
            here.setLongitude(3.421);
            here.setTime(System.currentTimeMillis());
            shadowOf(run.activity().getSystemService(LocationManager.class)).simulateLocation(here);
            run.idle(2);
            run.click(R.id.submit_button);
            sheet(run, "NegativeActionBottomSheet").requireView().findViewById(R.id.confirmButton).performClick();
            run.idle(3);
            // Confirming sets statusId to 3 before any queued work runs; running the worker then
            // moves it to 4 and uploads the photos.
            assertEquals(3, ((Number) ServerState.record(run.server, "properties", 201).get("statusId")).intValue());

            assertEquals(List.of(ListenableWorker.Result.success()),
                run.runQueuedWork(VerifyPropertyWorker.Companion.getTag()));
            Map<String, Object> verified = ServerState.record(run.server, "properties", 201);
            assertEquals(4, ((Number) verified.get("statusId")).intValue());
            assertEquals(6.431, ((Number) verified.get("latitude")).doubleValue(), 1e-9);
            assertNotNull(((Map<?, ?>) verified.get("exteriorPhotos")).get("exteriorPhoto3"));
            assertNotNull(((Map<?, ?>) verified.get("propertyBasic")).get("propertyPhoto6"));
            // action_button leads back to the dashboard, whose asset list no longer holds the
            // verified property.
            run.click(R.id.action_button);
            assertEquals(List.of("VI Office"), names(openAssetsTab(run)));
            service.destroy();
        }
    }

    @Test
    public void propertyThatCannotBeVerifiedIsMarkedFailedWithAReason() throws Exception {
        grantLocationAndCamera();
        try (AppRun run = AppRun.signedIn()) {
            ServiceController<VmnJourneyService> service = startVerification(run, "VI Office");
            // A no answer opens a sheet with two reasons, where apply stays disabled until a
            // reason is chosen.
            run.click(R.id.first_no_group);
            View sheet = sheet(run, "FailedVerificationBottomSheet").requireView();
            RecyclerView reasons = sheet.findViewById(R.id.reasons_list);
            assertEquals(2, reasons.getAdapter().getItemCount());
            assertFalse(sheet.findViewById(R.id.apply_button).isEnabled());

            // Choosing the second reason and applying sets statusId 5 and stores that reason's
            // text on property 202, then returns to the dashboard, whose list keeps only the other
            // property.
            reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
            sheet.findViewById(R.id.apply_button).performClick();
            run.idle(5);

            Map<String, Object> failed = ServerState.record(run.server, "properties", 202);
            assertEquals(5, ((Number) failed.get("statusId")).intValue());
            assertEquals("Owner refused access", failed.get("verificationFailureReason"));
            assertEquals(R.id.dashboard_fragment, run.destination());
            assertEquals(List.of("Lekki Apartment"), names(openAssetsTab(run)));
            service.destroy();
        }
    }
}
