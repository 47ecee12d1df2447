package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;
import ng.verifyme.agent.domain.model.Property;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;

/**
 * The asset jobs from the app's start, signed in as the seeded agent against the stand-in server:
 * the assets tab, the pending asset detail with its reject and call, and verifying a property.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AssetJobsTest {

    /** App.onCreate installs EventBus's default instance, which may be installed only once a process. */
    @After
    public void releaseEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The dashboard's ASSET page, once its pending list has loaded. */
    static RecyclerView openAssetsTab(AppRun run) {
        for (int i = 0; i < 10 && run.destination() != R.id.dashboard_fragment; i++) run.idle(2);
        ViewPager2 pager = run.view(R.id.viewPager);
        pager.setCurrentItem(1);
        run.idle(5);
        return run.view(R.id.assetsRecyclerView);
    }

    /** The names of the properties the list holds, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object p : ((PagingDataAdapter<?, ?>) list.getAdapter()).snapshot().getItems()) {
            names.add(((Property) p).getPropertyName());
        }
        return names;
    }

    static void openRow(AppRun run, RecyclerView list, String name) {
        list.findViewHolderForAdapterPosition(names(list).indexOf(name)).itemView.performClick();
        run.idle(5);
    }

    /** The dialog shown over the screen on display under this tag. */
    static DialogFragment sheet(AppRun run, String tag) {
        Fragment host = run.activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        DialogFragment sheet = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        return sheet != null ? sheet : (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** A property as the stand-in server holds it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> property(StandInServer server, int id) throws Exception {
        Field field = StandInServer.class.getDeclaredField("backend");
        field.setAccessible(true);
        Object backend = field.get(server);
        Method all = backend.getClass().getDeclaredMethod("all", String.class);
        all.setAccessible(true);
        for (Map<String, Object> p : (List<Map<String, Object>>) all.invoke(backend, "properties")) {
            if (((Number) p.get("id")).intValue() == id) return p;
        }
        return null;
    }

    @Test
    public void assetsTabListsThePendingPropertiesAndOpensOne() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            RecyclerView list = openAssetsTab(run);

            assertEquals(List.of("Lekki Apartment", "VI Office"), names(list));
            openRow(run, list, "Lekki Apartment");

            assertEquals(R.id.pendingAssetsDetailFragment, run.destination());
            assertEquals("Apartment", ((TextView) run.view(R.id.property_type_value)).getText().toString());
            assertEquals("7 Admiralty Way, Lekki", ((TextView) run.view(R.id.address_value)).getText().toString());
        }
    }

    @Test
    public void pendingAssetIsRejectedOnlyWithAReasonAndSupportIsCalled() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openRow(run, openAssetsTab(run), "Lekki Apartment");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            run.click(R.id.call_group);
            Intent call = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+2340000000000", call.getDataString());

            run.click(R.id.reject_button);
            DialogFragment sheet = sheet(run, "NegativeActionBottomSheet");
            sheet.requireView().findViewById(R.id.submitButton).performClick();
            run.idle(3);
            assertTrue(sheet.isAdded());
            assertEquals(1, ((Number) property(run.server, 201).get("agentId")).intValue());

            ((TextView) sheet.requireView().findViewById(R.id.reasonInput)).setText("Owner not around");
            sheet.requireView().findViewById(R.id.submitButton).performClick();
            run.idle(5);

            assertEquals(R.id.dashboard_fragment, run.destination());
            Map<String, Object> rejected = property(run.server, 201);
            assertNull(rejected.get("agentId"));
            assertEquals("Owner not around", rejected.get("agentComment"));
            assertEquals(List.of("VI Office"), names(openAssetsTab(run)));
        }
    }
}
