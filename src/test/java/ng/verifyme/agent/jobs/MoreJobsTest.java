/*
 * Drives the pages of the more menu under Robolectric, from a signed-in start or a fresh sign-in,
 * and checks each against the server's data or the intents the app starts. await and awaitText
 * poll with run.until and then assert, so a timeout fails with the value actually shown; openMore
 * waits for the dashboard before tapping the menu item. savedAndShown saves the edit form and
 * waits for the profile to show the bank details. nextIntent waits for a started activity and
 * removes it from the shadow's queue, so consecutive calls return intents in the order the app
 * started them.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.lowagie.text.pdf.PdfReader;
import java.io.File;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The more menu's jobs, each run from the app's start against the stand-in server:
 * the menu's links, the profile, editing it with its bank details, the digital ID card as a PDF,
 * payout history, contact us, the in-app web page and settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MoreJobsTest {



    private static void await(AppRun run, int destination) {
        // Polls with a limit of 20 until the destination matches, then asserts, so a timeout
        // reports the destination reached.
        run.until(20, () -> run.destination() == destination);
        assertEquals(destination, run.destination());
    }

    private static void awaitText(AppRun run, int id, String expected) {
        // expected.equals keeps the poll working while the view's text is still null.
        run.until(20, () -> expected.equals(run.text(id)));
        assertEquals(expected, run.text(id));
    }

    /** From the dashboard to the more menu through the bottom navigation. */
    private static void openMore(AppRun run) {
        // Waits for the dashboard first, since a signed-in start passes through the splash route
        // before the bottom navigation exists.
        await(run, R.id.dashboard_fragment);
        run.click(R.id.more_fragment);
        assertEquals(R.id.more_fragment, run.destination());
    }

    /** Saves the edit form, back on the profile once it shows these bank details. */
    private static void savedAndShown(AppRun run, String bank, String accountNo, String accountName) {
        // After saving, the profile is awaited and its bank name polled, because the saved details
        // reach the profile asynchronously.
        run.click(R.id.save_changes_button);
        await(run, R.id.viewProfileFragment);
        awaitText(run, R.id.tv_bankName, bank);
        assertEquals(accountNo, run.text(R.id.tv_accountNumber));
        assertEquals(accountName, run.text(R.id.tv_accountName));
    }

    private static Intent nextIntent(AppRun run) {
        // peek leaves the intent queued while polling; getNextStartedActivity then removes it.
        run.until(20, () -> shadowOf(run.activity()).peekNextStartedActivity() != null);
        return shadowOf(run.activity()).getNextStartedActivity();
    }

    @Test
    public void moreMenuLinksToItsPages() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            // Pairs of menu item and the destination it must open; each is checked with the bottom
            // navigation still visible and back returning to the menu.
            int[][] links = {
                {R.id.viewProfileTextView, R.id.viewProfileFragment},
                {R.id.contactTextView, R.id.contact_us_fragment},
                {R.id.settingsTextView, R.id.settingsFragment},
            };
            for (int[] link : links) {
                run.click(link[0]);
                assertEquals(link[1], run.destination());
                assertEquals(View.VISIBLE, run.view(R.id.bottom_nav_view).getVisibility());
                run.activity().onBackPressed();
                run.idle(1);
                assertEquals(R.id.more_fragment, run.destination());
            }
            // Terms opens the shared web destination, with the page's URL passed in its "WEB_URL"
            // argument.
            run.click(R.id.termsTextView);
            assertEquals(R.id.webFragment, run.destination());
            assertEquals("https://agents.example/agent-terms-and-conditions",
                run.nav().getCurrentBackStackEntry().getArguments().getString("WEB_URL"));
        }
    }

    @Test
    public void profileShowsTheAgentFromTheServerAndLeadsToTheIdCard() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.viewProfileTextView);
            awaitText(run, R.id.tv_fullName, "Ada Obi");
            assertEquals("08030000001", run.text(R.id.tv_phone));
            assertEquals("First Bank", run.text(R.id.tv_bankName));
            assertEquals("0123456789", run.text(R.id.tv_accountNumber));
            assertEquals("12345678901", run.text(R.id.tv_idCardNumber));
            // The rating is compared exactly, with zero tolerance, against 4 stars.
            assertEquals(4f, ((RatingBar) run.view(R.id.rb_agentRating)).getRating(), 0f);
            assertEquals(View.VISIBLE, run.view(R.id.vmn_id_button).getVisibility());
            run.click(R.id.vmn_id_button);
            assertEquals(R.id.vmnIdFragment, run.destination());
        }
    }

    /** The second seeded agent has no bank details yet: the account name is looked up, then saved. */
    @Test
    public void editProfileLooksUpTheAccountNameAndSavesTheBankDetails() throws Exception {
        // Signs in as the second seeded agent, who starts with no bank details.
        try (AppRun run = AppRun.start()) {
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.logIn("bayo@example.com", "Secret123");
            openMore(run);
            run.click(R.id.viewProfileTextView);
            run.click(R.id.btn_editProfile);
            assertEquals(R.id.editProfileFragment, run.destination());
            awaitText(run, R.id.firstname, "Bayo");

            run.type(R.id.bankNameList, "First Bank");
            // This account number fails the name lookup and shows a toast; a different number then
            // fills the account name from the lookup.
            run.type(R.id.account_number, "9999999999");
            run.until(20, () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Could not get the account name", ShadowToast.getTextOfLatestToast());
            run.type(R.id.account_number, "1111111111");
            awaitText(run, R.id.account_name_field, "BAYO ADE");

            savedAndShown(run, "First Bank", "1111111111", "BAYO ADE");

            // With bank details held, another bank and number are looked up again before saving.
            run.click(R.id.btn_editProfile);
            // Editing again, the form starts from the saved number, and changing bank and number
            // looks the name up again.
            awaitText(run, R.id.account_number, "1111111111");
            run.type(R.id.bankNameList, "Zenith Bank");
            run.type(R.id.account_number, "3333333333");
            awaitText(run, R.id.account_name_field, "BAYO ADEYEMI");
            savedAndShown(run, "Zenith Bank", "3333333333", "BAYO ADEYEMI");
        }
    }

    @Test
    public void idCardIsWrittenAsPdfAndOpenedThroughTheFileProvider() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.viewProfileTextView);
            run.click(R.id.vmn_id_button);
            awaitText(run, R.id.nameText, "Ada Obi");
            assertEquals("AG1", run.text(R.id.accountIdText));
            assertEquals("Valid until 31/12/2027", run.text(R.id.validUntilText));
            assertNotNull(((ImageView) run.view(R.id.badgeImage)).getDrawable());

            // Saving writes the card as a PDF and offers it through a chooser whose inner
            // ACTION_VIEW intent grants read access to a file provider URI.
            run.click(R.id.saveButton);
            Intent chooser = nextIntent(run);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri uri = view.getData();
            // The URI encodes the space in the file name as %20, while the file on disk keeps the
            // plain space.
            assertEquals("content://ng.verifyme.agent.fileprovider/downloads/vmnID_Ada%20Obi.pdf", uri.toString());

            File pdf = new File(run.activity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vmnID_Ada Obi.pdf");
            assertTrue(pdf.length() > 0);
            // The file is parsed as a PDF and must have at least one page; closing the reader
            // releases the file.
            PdfReader reader = new PdfReader(pdf.getPath());
            assertTrue(reader.getNumberOfPages() >= 1);
            reader.close();
        }
    }

    @Test
    public void payoutHistoryOpensFromTheMenuListsThePayoutsAndOpensOne() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.payoutHistoryTextView);
            assertEquals(R.id.payoutHistoryFragment, run.destination());
            // Waits for the row whose amount reads ₦2000; only one payout is listed, and opening
            // it shows the detail screen.
            View row = NotifJobsRun.firstRow(run, R.id.payoutHistoryRecyclerView, R.id.amount, "₦2000");
            assertNotNull(row);
            assertEquals(1, ((RecyclerView) run.view(R.id.payoutHistoryRecyclerView)).getAdapter().getItemCount());
            row.performClick();
            run.idle(1);
            assertEquals(R.id.payoutHistoryDetailFragment, run.destination());
            assertTrue(AppRun.text(run.view(R.id.nav_host_fragment), R.id.payoutDate).startsWith("2026-10-10"));
        }
    }

    @Test
    public void contactUsCallsMailsAndShowsTheOfficeOnAMap() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.contactTextView);

            run.click(R.id.callUsTextView);
            // The first tap only requests CALL_PHONE; once the shadow grants it, the second tap
            // starts an ACTION_CALL intent.
            assertEquals(Manifest.permission.CALL_PHONE, shadowOf(run.activity()).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(run.activity().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            run.click(R.id.callUsTextView);
            Intent call = nextIntent(run);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+2340000000000", call.getDataString());

            run.click(R.id.emailUsTextView);
            Intent mail = nextIntent(run);
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertTrue(mail.getDataString().startsWith("mailto:agents@acme.example?subject="));

            // Registers an activity with a geo ACTION_VIEW filter in the shadow package manager,
            // so a geo: intent resolves to an activity.
            ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
            IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
            geo.addCategory(Intent.CATEGORY_DEFAULT);
            geo.addDataScheme("geo");
            shadowOf(run.activity().getPackageManager()).addActivityIfNotPresent(maps);
            shadowOf(run.activity().getPackageManager()).addIntentFilterForActivity(maps, geo);
            run.click(R.id.iconLocation);
            Intent map = nextIntent(run);
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            // The office address is sent as the query of a geo:0,0 URI.
            assertEquals(Uri.parse("geo:0,0?q=1 Sample Street, Sample Town 000000"), map.getData());
        }
    }

    @Test
    public void webPageLoadsTheFaqFromRemoteConfigAndGoesBack() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.faqTextView);
            assertEquals(R.id.webFragment, run.destination());
            WebView web = run.view(R.id.web_view);
            // The shadow WebView records the last loaded URL, which must be the FAQ address from
            // remote config.
            assertEquals("https://agents.example/resources/faq", shadowOf(web).getLastLoadedUrl());
            // The back label returns to the menu, not to the dashboard.
            run.click(R.id.back_label);
            assertEquals(R.id.more_fragment, run.destination());
        }
    }

    @Test
    public void settingsOpensFromTheMenuAndGoesBack() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            openMore(run);
            run.click(R.id.settingsTextView);
            assertEquals(R.id.settingsFragment, run.destination());
            run.click(R.id.backButton);
            assertEquals(R.id.more_fragment, run.destination());
        }
    }
}
