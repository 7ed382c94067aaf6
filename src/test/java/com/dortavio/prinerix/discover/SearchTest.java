/*
 * Exercises the search tab of MainActivity against a stub server seeded in setUp with one man and
 * two women aged 25 and 40, signed in as the man. open builds the main screen and switches tabs,
 * and the square's lists load on their own. The filter helper moves to the filtered page and waits
 * for its unfiltered first load. It then edits the sheet and confirms it. Lists are read from the
 * rows currently attached to each RecyclerView, so names reflect what is on screen.
 */
package com.dortavio.prinerix.discover;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.dialog.FilterDialog;
import com.dortavio.prinerix.ui.fragment.SearchFragment;
import com.dortavio.prinerix.ui.fragment.SquareListFragment;
import com.tlink.prinerix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search page of MainActivity: the square's user lists and the filtered list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Fresh for each test; accounts added after open only appear on the next load.
     */
    private StubServer server;
    private long her;
    private long older;
    private MainActivity main;
    private SearchFragment search;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Only the two women are expected in his lists; his own account is not listed.
        long me = DiscoverSupport.add(server, "13800000801", 1);
        her = DiscoverSupport.add(server, "13800000802", 2);
        older = DiscoverSupport.add(server, "13800000803", 2);
        server.user(her).put("age", 25);
        server.user(older).put("age", 40);
        DiscoverSupport.signIn(server, me);
    }

    /** Starts the main screen and opens its search tab: the square's first list loads. */
    private void open() {
        // Has to run after setUp's sign-in, since the lists load for whoever is signed in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.click(main.findViewById(R.id.tv_tab_search));
        search = (SearchFragment) main.fragments.get(MainActivity.PAGE_SEARCH);
    }

    /**
     * Reads only attached child views, in display order, not every adapter position.
     */
    private static String names(SquareListFragment list) throws Exception {
        TestServer.row(list.mUserRv, 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.mUserRv.getChildCount(); i++) {
            out.append(((TextView) list.mUserRv.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /** Shows the search page's second (filtered) list and confirms the filter sheet as set by edit. */
    private FilterDialog filter(java.util.function.Consumer<FilterDialog> edit) throws Exception {
        search.mViewPager.setCurrentItem(1);
        // The page's own first load (no filter) has come back before the sheet opens.
        TestServer.waitFor(() -> search.filterFragment.userList != null && !search.filterFragment.userList.isEmpty());
        // The sheet is taken as the latest dialog, which holds only because the click just opened
        // it.
        TestServer.click(search.mFilterIv);
        FilterDialog dialog = (FilterDialog) ShadowDialog.getLatestDialog();
        edit.accept(dialog);
        TestServer.click(dialog.getOkButton());
        return dialog;
    }

    @Test
    public void squareListsUsersAndRowOpensTheirDynamics() throws Exception {
        open();
        SquareListFragment nearby = search.squareFragment.nearbyFragment;
        // His nearby list shows both women, younger first as added.
        assertEquals("w713800000802 w713800000803", names(nearby));
        // A male viewer gets the grid layout; a woman gets single-column rows in the test below.
        assertTrue(nearby.mUserRv.getLayoutManager() instanceof StaggeredGridLayoutManager);
        TestServer.click(TestServer.row(nearby.mUserRv, 0));
        SCUserDynamicActivity dynamics = TestServer.next(main, SCUserDynamicActivity.class);
        assertEquals(String.valueOf(her), dynamics.getIntent().getStringExtra("uid"));
    }

    @Test
    public void chatButtonOpensPrivateChat() throws Exception {
        open();
        View row = TestServer.row(search.squareFragment.nearbyFragment.mUserRv, 0);
        TestServer.click(row.findViewById(R.id.tv_chat));
        // RongIM's conversation link, opened as the IM tests open it.
        Intent open = shadowOf(main).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        // The chat opens on her account id as target, through a private-conversation link.
        assertEquals(String.valueOf(her), chat.targetId);
        assertTrue(open.getData().getPath().endsWith("/private"));
    }

    @Test
    public void filterTabAndCityNarrowAndStayInTheSheetUntilReset() throws Exception {
        open();
        // Added after open, with a city but no realauth, so the face tab must drop her.
        long plain = DiscoverSupport.add(server, "13800000804", 2);
        server.user(her).put("city", "北京市");
        server.user(plain).put("city", "北京市");
        server.user(older).put("city", "天津市");
        server.setRealauth(her, 1);
        server.setRealauth(older, 1);
        // The filter icon stays hidden until the filtered page has been shown.
        assertEquals(View.GONE, search.mFilterIv.getVisibility());
        filter(d -> {
            d.faceTab.performClick();
            d.findViewById(R.id.rl_city).performClick();
            d.cityPicker.getDialogContainerLayout().findViewWithTag("submit").performClick();
        });
        assertEquals(View.VISIBLE, search.mFilterIv.getVisibility());
        TestServer.waitFor(() -> search.filterFragment.userList.size() == 1);
        // Her is the only account that has both realauth and the submitted city. Plain lacks
        // realauth, and older is in another city.
        assertEquals("w713800000802", names(search.filterFragment));

        // The sheet opens again with the confirmed filter; reset puts back all users, ages 18-60.
        FilterDialog again = filter(d -> {
            assertTrue(d.faceTab.isChecked());
            assertEquals("北京市", d.getCityName());
            d.findViewById(R.id.tv_reset).performClick();
        });
        assertEquals(Arrays.asList(18, 60), again.getAgeRange());
        assertFalse(again.faceTab.isChecked());
        // After reset, all three women come back: her, older and plain.
        TestServer.waitFor(() -> search.filterFragment.userList.size() == 3);
    }

    @Test
    public void squarePagesByThirtyAndLoadsTheNextPage() throws Exception {
        // 29 new women plus the two from setUp make 31, one more than a first page of 30.
        for (int i = 0; i < 29; i++) {
            DiscoverSupport.add(server, "139000009" + (10 + i), 2);
        }
        open();
        SquareListFragment nearby = search.squareFragment.nearbyFragment;
        TestServer.waitFor(() -> nearby.adapter.getItemCount() == 30);
        // Lets pending main-looper work settle before load-more is triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((SmartRefreshLayout) nearby.mRefreshLayout).autoLoadMore());
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return nearby.adapter.getItemCount() == 31;
        });
        // Position 30 is the last one added: i = 28 gives phone "139000009" + 38, so the name ends
        // in 38.
        assertEquals("w713900000938", nearby.userList.get(30).getName());
    }

    @Test
    public void womanGetsSingleColumnRowsAndNoBeautyTab() throws Exception {
        // Signing in as her replaces his session before the screen is built.
        DiscoverSupport.signIn(server, her);
        open();
        RecyclerView list = search.squareFragment.nearbyFragment.mUserRv;
        TestServer.row(list, 0);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(search.squareFragment.nearbyFragment.adapter.adaptiveHeight);
        FilterDialog sheet = filter(d -> { });
        // For a woman viewer the beauty tab stays in the layout but is invisible.
        assertEquals(View.INVISIBLE, sheet.beautyTab.getVisibility());
    }

    @Test
    public void sortBoxReloadsTheShownListAtOnceAndTheOthersWhenShown() throws Exception {
        open();
        SquareListFragment nearby = search.squareFragment.nearbyFragment;
        SquareListFragment newUsers = search.squareFragment.newUserFragment;
        // Shows the new-user list first so that both lists have loaded their two users before a
        // third is added.
        search.squareFragment.mViewPager.setCurrentItem(1);
        TestServer.waitFor(() -> newUsers.adapter.getItemCount() == 2);
        search.squareFragment.mViewPager.setCurrentItem(0);
        TestServer.waitFor(() -> nearby.adapter.getItemCount() == 2);
        DiscoverSupport.add(server, "13800000805", 2);

        TestServer.click(search.squareFragment.mSortCb);
        TestServer.waitFor(() -> nearby.adapter.getItemCount() == 3);
        // Gives any background reload time to arrive, so a count of 2 proves the hidden list was
        // not reloaded.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, newUsers.adapter.getItemCount());
        search.squareFragment.mViewPager.setCurrentItem(1);
        // Shown again, the new-user list reloads and picks up the third woman.
        TestServer.waitFor(() -> newUsers.adapter.getItemCount() == 3);
    }
}
