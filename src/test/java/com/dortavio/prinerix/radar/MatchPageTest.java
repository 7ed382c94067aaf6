/*
 * Exercises the random-match page of the main screen against a stub server, where the user
 * record's bottle_cnt is the number of matches left, shown on the page as "今日剩余N次". Each test
 * signs a fresh account in beside one other account that a match can land on. It opens the page
 * through openMatch, which waits for the shown count, and then drives clicks, back presses and the
 * main looper clock. idle checks the two state layouts, left reads the server count, and toastText
 * reads the custom toast's text view. Debug mode is a static switch, so tearDown turns it back
 * off.
 */
package com.dortavio.prinerix.radar;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, random match (page 8): matches left, start, cancel, back, debug reset. */
@RunWith(RobolectricTestRunner.class)
public class MatchPageTest {
    private StubServer server;
    private long me;
    /**
     * The only other account, so a successful match is expected to open a chat with it.
     */
    private long her;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        RadarSupport.freshApp();
        her = server.addAccount("+86 13977000001", "pw123456", 2, "dora");
        me = RadarSupport.signIn(server, "ed");
    }

    @After
    public void tearDown() {
        // Debug mode is global; leaving it on would show the reset control in later tests.
        BTConstants.setDebugMode(false);
        RadarSupport.closeAll();
    }

    private int left() {
        return ((Number) server.user(me).get("bottle_cnt")).intValue();
    }

    /** Opens the match page from the main screen and waits for the count left it shows. */
    private MatchFragment openMatch(MainActivity[] main, int shown) throws InterruptedException {
        // Filling the caller's one-element array hands the activity back along with the fragment,
        // which is the only return value.
        main[0] = RadarSupport.openMain(MainActivity.PAGE_MATCH);
        MatchFragment match = main[0].matchFragment;
        String tips = "今日剩余" + shown + "次";
        // Waiting on the label rather than on the server makes sure the page has read the count
        // before the test acts; the tests that seed nothing expect 5.
        TestServer.waitFor(() -> tips.contentEquals(match.mMatchLeftTv.getText()));
        return match;
    }

    /** The text of the last XToast shown (its own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, so an assertion compares against null instead
        // of throwing.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.xtoast_text)).getText().toString();
    }

    private static boolean idle(MatchFragment match) {
        // Idle means the start layout is visible and the matching layout is gone.
        return match.mState1Ll.getVisibility() == View.VISIBLE && match.mState2Ll.getVisibility() == View.GONE;
    }

    @Test
    public void pageShowsTheMatchesLeftTheServerKeeps() throws Exception {
        server.user(me).put("bottle_cnt", 3);
        MatchFragment match = openMatch(new MainActivity[1], 3);
        assertTrue(idle(match));

        // A pull to refresh reads it again.
        server.user(me).put("bottle_cnt", 2);
        // autoRefresh triggers the pull-to-refresh reload, which is the only step here that
        // re-reads the changed count of 2.
        match.mRefreshLayout.autoRefresh();
        TestServer.waitFor(() -> "今日剩余2次".contentEquals(match.mMatchLeftTv.getText()));
    }

    @Test
    public void startedMatchTakesOneAndOpensAChatWithTheMatchedUser() throws Exception {
        MainActivity[] main = new MainActivity[1];
        MatchFragment match = openMatch(main, 5);

        match.mMatchRl.performClick();
        assertEquals(View.VISIBLE, match.mState2Ll.getVisibility());
        // Lets two seconds of simulated main-looper time pass, so delayed work in the match flow
        // can run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        TestServer.waitFor(() -> "今日剩余4次".contentEquals(match.mMatchLeftTv.getText()));
        // Worked numbers: the count goes from 5 to 4 on the server as well as on screen.
        assertEquals(4, left());
        assertTrue(idle(match));
        Intent chat = shadowOf(main[0]).getNextStartedActivity();
        // The chat is started through a URI whose last path segment is the conversation type and
        // whose query carries the target id and the title.
        assertEquals("private", chat.getData().getLastPathSegment());
        assertEquals(String.valueOf(her), chat.getData().getQueryParameter("targetId"));
        assertEquals("dora", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void cancelWhileMatchingTakesNoMatchAndReturnsToIdle() throws Exception {
        MainActivity[] main = new MainActivity[1];
        MatchFragment match = openMatch(main, 5);

        match.mMatchRl.performClick();
        // Cancels after one simulated second, while the page is still matching.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        match.mMatchCancelRl.performClick();
        assertTrue(idle(match));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two more seconds plus settle give any delayed request time to run, so the unchanged
        // count of 5 below shows that cancelling stopped it.
        RadarSupport.settle();

        assertEquals(5, left());
        assertFalse(match.matching);
        assertNull(shadowOf(main[0]).getNextStartedActivity());
        // The page takes a new match again.
        match.mMatchRl.performClick();
        // Confirms the cancel didn't leave the page locked against a new match.
        assertEquals(MatchFragment.STATE_MATCHING, match.getState());
    }

    @Test
    public void noMatchesLeftShowsTheServersRefusal() throws Exception {
        server.user(me).put("bottle_cnt", 0);
        MainActivity[] main = new MainActivity[1];
        MatchFragment match = openMatch(main, 0);

        match.mMatchRl.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Waits for the server's refusal to clear the matching flag rather than relying on a fixed
        // delay.
        TestServer.waitFor(() -> !match.matching);

        // The refusal text comes from the server; the count stays 0 and no chat is started.
        assertEquals("今日次数已用完", toastText());
        assertTrue(idle(match));
        assertEquals(0, left());
        assertNull(shadowOf(main[0]).getNextStartedActivity());
    }

    @Test
    public void backWhileMatchingReturnsToIdleAndInIdleASecondPressCloses() throws Exception {
        MainActivity[] main = new MainActivity[1];
        MatchFragment match = openMatch(main, 5);
        match.mMatchRl.performClick();

        // The first back press while matching only leaves the matching state and doesn't close the
        // activity.
        main[0].onBackPressed();
        assertTrue(idle(match));
        assertFalse(main[0].isFinishing());

        main[0].onBackPressed();
        // In idle, one back press only shows the exit tip, and the next one finishes the activity.
        assertEquals(main[0].getString(R.string.str_exit_tips), toastText());
        assertFalse(main[0].isFinishing());
        main[0].onBackPressed();
        assertTrue(main[0].isFinishing());
    }

    @Test
    public void debugResetRestoresTheCountAndIsHiddenOtherwise() throws Exception {
        MatchFragment plain = openMatch(new MainActivity[1], 5);
        assertEquals(View.GONE, plain.mResetTv.getVisibility());
        // Closes the first screen so that the one opened next is the one inspected.
        RadarSupport.closeAll();

        BTConstants.setDebugMode(true);
        server.user(me).put("bottle_cnt", 1);
        MatchFragment match = openMatch(new MainActivity[1], 1);
        assertEquals(View.VISIBLE, match.mResetTv.getVisibility());
        // Worked numbers: the reset puts the server count back from 1 to 5, and the label follows.
        match.mResetTv.performClick();
        TestServer.waitFor(() -> "今日剩余5次".contentEquals(match.mMatchLeftTv.getText()));
        assertEquals(5, left());
    }
}
