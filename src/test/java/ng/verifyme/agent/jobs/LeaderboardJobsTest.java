/*
 * Drives the leaderboard screen under Robolectric, reached from the bottom navigation of a session
 * started by NotifJobsRun.signedIn, and checks the agent's rank, the week's ranking, the podium, a
 * past week and the help pages. leaderboard finds the fragment on screen; goldPage lays out the
 * pager and its first page so that list rows exist; rows flattens the visible rows into text such
 * as "1st <name> 92;" that the assertions compare in one string. The data loads asynchronously, so
 * each test polls with run.until until the expected rows or views are there before asserting.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The leaderboard jobs, run from the app's start against the stand-in server: the agent's rank
 * and level tab, the ranking and top three of the current week, a past week chosen in the
 * dropdown, and the help pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LeaderboardJobsTest {

    private static Fragment leaderboard(AppRun run) {
        // The nav host's primary navigation fragment is the destination now shown, which the tests
        // first make the leaderboard.
        return run.activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page of the selected tab, laid out so that its rows exist. */
    private static View goldPage(AppRun run) {
        // The pager is laid out first so that its adapter attaches the page fragments.
        NotifJobsRun.laidOut(run.view(R.id.viewPager));
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f0" is the first
        // tab's page.
        Fragment page = leaderboard(run).getChildFragmentManager().findFragmentByTag("f0");
        // Null while the page or its view does not yet exist; rows turns that into "", so
        // run.until keeps polling.
        if (page == null || page.getView() == null) return null;
        // The page's list is laid out as well, since its rows are only created by layout.
        NotifJobsRun.laidOut(page.requireView().findViewById(R.id.rvLeaderboard));
        return page.requireView();
    }

    private static String rows(View page) {
        if (page == null) return "";
        RecyclerView rows = page.findViewById(R.id.rvLeaderboard);
        StringBuilder sb = new StringBuilder();
        // Only attached child views are read, so the text holds the rows that fit on screen, not
        // every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            sb.append(AppRun.text(row, R.id.tx_position)).append(' ').append(AppRun.text(row, R.id.tx_name)).append(' ').append(AppRun.text(row, R.id.tx_score)).append(';');
        }
        return sb.toString();
    }

    @Test
    public void leaderboardShowsTheAgentsRankTheWeeksRankingAndAPastWeek() throws Exception {
        try (AppRun run = NotifJobsRun.signedIn()) {
            ((BottomNavigationView) run.view(R.id.bottom_nav_view)).setSelectedItemId(R.id.leaderboard_fragment);
            run.idle(1);
            assertEquals(R.id.leaderboard_fragment, run.destination());
            // The rank and the week's ranking load separately, so the wait lasts until both the
            // first row reads "1st" and the rank reads "1".
            run.until(15, () -> rows(goldPage(run)).startsWith("1st") && "1".equals(((TextView) run.view(R.id.rank)).getText().toString()));
            assertEquals("1", ((TextView) run.view(R.id.rank)).getText().toString());
            assertEquals("92", ((TextView) run.view(R.id.score)).getText().toString());
            assertEquals(0, ((TabLayout) run.view(R.id.tab_layout)).getSelectedTabPosition());
            assertTrue(((TextView) run.view(R.id.last_updated)).getText().toString().contains("December 2026"));

            View page = goldPage(run);
            // The week's ranking, in rank order.
            assertEquals("1st Ada O 92;2nd Obinna U 86;3rd Kemi L 81;", rows(page));
            // Last week's top three on the podium, each at its place.
            assertEquals("Kemi L", AppRun.text(page.findViewById(R.id.aThreeItem), R.id.tv_medal_agent_name));
            assertEquals("1", AppRun.text(page.findViewById(R.id.aThreeItem), R.id.tv_medal_position));
            // The level's own colour, from the cached levels, marks the first place.
            assertEquals(Color.parseColor("#FFC107"),
                    ((ColorDrawable) page.findViewById(R.id.aThreeItem).findViewById(R.id.tv_medal_position).getBackground()).getColor());
            assertEquals("Ada O", AppRun.text(page.findViewById(R.id.bThreeItem), R.id.tv_medal_agent_name));
            assertEquals("2", AppRun.text(page.findViewById(R.id.bThreeItem), R.id.tv_medal_position));
            assertEquals("Obinna U", AppRun.text(page.findViewById(R.id.cThreeItem), R.id.tv_medal_agent_name));

            // The week dropdown is the edit text inside the TextInputLayout; its adapter holds
            // three weeks.
            AutoCompleteTextView weeks = (AutoCompleteTextView) ((TextInputLayout) run.view(R.id.dateSelector2)).getEditText();
            assertEquals(3, weeks.getAdapter().getCount());
            // A ListView backed by the dropdown's adapter serves as the parent view passed to the
            // listener, so the choice at position 2 can be read from a real AdapterView.
            ListView list = new ListView(run.activity());
            list.setAdapter(weeks.getAdapter());
            weeks.getOnItemClickListener().onItemClick(list, null, 2, 2);
            // The past week replaces the ranking; the wait is for its own first row.
            run.until(15, () -> rows(goldPage(run)).startsWith("1st Kemi"));
            page = goldPage(run);
            // A past week: its own ranking, without the podium.
            assertEquals("1st Kemi L 88;2nd Ada O 85;3rd Obinna U 70;", rows(page));
            // For a past week the podium container is gone, leaving only the ranking.
            assertEquals(View.GONE, page.findViewById(R.id.topLevelsContainer).getVisibility());
        }
    }

    @Test
    public void helpDialogPagesThroughTheCachedHelpContent() throws Exception {
        try (AppRun run = NotifJobsRun.signedIn()) {
            ((BottomNavigationView) run.view(R.id.bottom_nav_view)).setSelectedItemId(R.id.leaderboard_fragment);
            run.idle(1);
            // The help content is fetched and cached before the info icon shows.
            assertTrue(run.until(15, () -> run.view(R.id.info_icon).getVisibility() == View.VISIBLE));
            run.click(R.id.info_icon);
            // The help dialog is added under its tag to the leaderboard's child fragment manager,
            // not the activity's.
            DialogFragment help = (DialogFragment) leaderboard(run).getChildFragmentManager().findFragmentByTag("HelpContentDialog");
            assertNotNull(help);
            View root = help.requireView();
            ViewPager2 pager = root.findViewById(R.id.pager);
            assertEquals(5, pager.getAdapter().getItemCount());
            // Laying out the dialog's root makes the pager attach its first page, tagged "f0".
            NotifJobsRun.laidOut(root);
            run.idle(1);
            Fragment intro = help.getChildFragmentManager().findFragmentByTag("f0");
            assertEquals("Agents are ranked every week by their verified jobs", AppRun.text(intro.requireView(), R.id.introSummary));
            // Jumps to page 3 without smooth scrolling, then lays out again so that page "f3" is
            // attached and its level requirement can be read.
            pager.setCurrentItem(3, false);
            run.idle(1);
            NotifJobsRun.laidOut(root);
            Fragment gold = help.getChildFragmentManager().findFragmentByTag("f3");
            assertEquals("Score 80 and above", AppRun.text(gold.requireView(), R.id.levelRequirement));
        }
    }
}
