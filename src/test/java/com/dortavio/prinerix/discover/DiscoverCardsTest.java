/*
 * Checks the discover card stack of a man signed in against a stub server: like, pass, the filter
 * dialog, the history screen, the like limit and the question button. Each test first seeds women
 * (sex 2, with an age) and like or dislike pairs on the server. It then calls openDiscover, which
 * signs in, builds MainActivity, switches to the discover tab and waits until loading has ended.
 * Cards are compared as space-joined names; each name is "w7" plus the phone, set by
 * DiscoverSupport.add. Likes and dislikes are stored as "from>to" strings in the server's sets.
 */
package com.dortavio.prinerix.discover;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.DiscoverHistoryActivity;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover page of the main screen: he (a man) sees the cards of the accounts the server stores. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverCardsTest {
    /**
     * Holds everything the tests seed and later check, such as likes, dislikes, user records and
     * answers.
     */
    private StubServer server;
    /**
     * His account, sex 1, created in setUp; every test views the stack as him.
     */
    private long me;
    /**
     * Null until openDiscover runs; tearDown destroys it only when set.
     */
    private ActivityController<MainActivity> main;
    private DiscoverFragment page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Pages of earlier test classes' main screens are no longer there in a new app process.
        LogicDiscover.getInstance().listeners.clear();
        me = DiscoverSupport.add(server, "13800000801", 1);
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Creates a woman and stores her age on the server record, which the age filter reads.
     */
    private long woman(String phone, int age) {
        long uid = DiscoverSupport.add(server, phone, 2);
        server.user(uid).put("age", age);
        return uid;
    }

    /**
     * Must run after all seeding, since the page's first load reads whatever the server holds at
     * that moment.
     */
    private void openDiscover() throws Exception {
        DiscoverSupport.signIn(server, me);
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        TestServer.click(main.get().findViewById(R.id.tv_tab_discover));
        page = (DiscoverFragment) main.get().fragments.get(MainActivity.PAGE_DISCOVER);
        TestServer.waitFor(() -> page.loadingView.getState() != XLoadingView.STATE_LOADING);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Names of the cards in the stack, top first. */
    private String cards() throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < page.adapter.getItemCount(); i++) out.append(name(TestServer.row(page.mUserRv, i))).append(' ');
        return out.toString().trim();
    }

    @Test
    public void likeIsStoredAndLikeBackShowsMatch() throws Exception {
        long her = woman("13800000802", 24);
        woman("13800000803", 26);
        // She already likes him, so his like on her card completes a match.
        server.likes.add(her + ">" + me);
        openDiscover();
        assertEquals("w713800000802 w713800000803", cards());
        // No city was set for her, so the city line shows only the separator.
        assertEquals("· ", ((TextView) TestServer.row(page.mUserRv, 0).findViewById(R.id.tv_city)).getText().toString());

        TestServer.click(TestServer.row(page.mUserRv, 0).findViewById(R.id.iv_like));
        TestServer.waitFor(() -> server.likes.contains(me + ">" + her));
        // Each poll advances the main looper's clock by 600 ms, so a popup posted with a delay
        // gets shown.
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SCMatchSuccessDialog;
        });
        SCMatchSuccessDialog match = (SCMatchSuccessDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(her, SCMatchSuccessDialog.getUserInfo(match).getAccount_id());
        // The matched card has left the stack, leaving only the second woman.
        assertEquals("w713800000803", cards());
    }

    @Test
    public void passIsStoredAndCardLeaves() throws Exception {
        long her = woman("13800000804", 24);
        woman("13800000805", 26);
        openDiscover();

        TestServer.click(TestServer.row(page.mUserRv, 0).findViewById(R.id.iv_dislike));
        TestServer.waitFor(() -> server.dislikes.contains(me + ">" + her));
        TestServer.waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals("w713800000805", cards());
    }

    @Test
    public void filterNarrowsCardsByAgeThenSex() throws Exception {
        // A 25-year-old man is added so that the later sex filter has someone to remove. All three
        // cards show before any filter is set.
        server.user(DiscoverSupport.add(server, "13800000806", 1)).put("age", 25);
        woman("13800000807", 25);
        woman("13800000808", 40);
        openDiscover();
        assertEquals(3, page.adapter.getItemCount());

        FilterDiscoverDialog filter = openFilter();
        filter.allTab.performClick();
        // With both sexes, 20 to 30 keeps the man (25) and the 25-year-old woman and drops the
        // 40-year-old.
        filter.ageRange.setProgress(20, 30);
        filter.getConfirmButton().performClick();
        TestServer.waitFor(() -> page.adapter.getItemCount() == 2);
        assertEquals("w713800000806 w713800000807", cards());

        // Shown again, the dialog keeps the filter; women only leaves her.
        filter = openFilter();
        assertTrue(filter.allTab.isChecked());
        filter.femaleTab.performClick();
        filter.getConfirmButton().performClick();
        TestServer.waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals("w713800000807", cards());

        // Reset picks the other sex for him.
        filter = openFilter();
        // Picking "all" first makes reset's switch to the female tab observable.
        filter.allTab.performClick();
        filter.findViewById(R.id.tv_reset).performClick();
        assertTrue(filter.femaleTab.isChecked());
    }

    private FilterDiscoverDialog openFilter() {
        TestServer.click(page.getView().findViewById(R.id.iv_filter));
        return (FilterDiscoverDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void limitStateHistoryListsLikedAndPassed() throws Exception {
        long liked = woman("13800000809", 24);
        long passed = woman("13800000810", 26);
        server.likes.add(me + ">" + liked);
        server.dislikes.add(me + ">" + passed);
        // With no likes left and both women already judged, the page opens in the empty state that
        // offers history.
        server.user(me).put("like_times_left", 0);
        openDiscover();
        assertEquals(XLoadingView.STATE_EMPTY, page.loadingView.getState());

        View history = page.loadingView.findViewById(R.id.xloading_tv_history);
        assertTrue(history.isShown());
        TestServer.click(history);
        DiscoverHistoryActivity screen = TestServer.next(main.get(), DiscoverHistoryActivity.class);
        assertEquals("w713800000809", name(TestServer.row(screen.likedFragment.mUserRv, 0)));
        // The title view's parent is the clickable tab, so the click goes there to switch to the
        // passed list.
        TestServer.click((View) screen.mTabLayout.getTitleView(1).getParent());
        assertEquals("w713800000810", name(TestServer.row(screen.missedFragment.mUserRv, 0)));
    }

    /** The last like left warns and hides the like button; once the stack ends the limit state offers VIP and profile. */
    @Test
    public void lastLikeHidesLikeButtonAndEmptyStackShowsLimitState() throws Exception {
        long her = woman("13800000811", 24);
        long other = woman("13800000812", 26);
        // One like left: using it must warn and hide the like button on the remaining card.
        server.user(me).put("like_times_left", 1);
        openDiscover();

        TestServer.click(TestServer.row(page.mUserRv, 0).findViewById(R.id.iv_like));
        // Waits until both the liked card is gone and the only card left belongs to the other
        // woman.
        TestServer.waitFor(() -> page.adapter.getItemCount() == 1 && page.userList.get(0).getAccount_id() == other);
        assertTrue(server.likes.contains(me + ">" + her));
        // The toast uses a custom view, so its text is read from xtoast_text rather than from the
        // toast itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.xtoast_text);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sc_like_last_one), toast.getText().toString());
        View last = TestServer.row(page.mUserRv, 0);
        assertEquals(View.GONE, last.findViewById(R.id.iv_like).getVisibility());

        // Passing the last card empties the stack, which shows the limit state with its VIP and
        // profile buttons.
        TestServer.click(last.findViewById(R.id.iv_dislike));
        TestServer.waitFor(() -> page.loadingView.getState() == XLoadingView.STATE_EMPTY);
        assertTrue(server.dislikes.contains(me + ">" + other));
        assertEquals(0, page.adapter.getItemCount());
        TestServer.click(page.loadingView.findViewById(R.id.xloading_tv_go_vip));
        TestServer.next(main.get(), ProductActivity.class);
        TestServer.click(page.loadingView.findViewById(R.id.xloading_tv_no_info));
        TestServer.next(main.get(), UserInfoActivity.class);
    }

    /** The question button: no questions set only cautions; her questions open, and an answer sent takes her card off. */
    @Test
    public void questionButtonOpensQuestionsAndAnswerTakesCardOff() throws Exception {
        woman("13800000813", 24);
        long her = woman("13800000814", 26);
        // Only the second woman has questions. The list is mutable, which leaves the record's
        // contents open to change.
        server.user(her).put("question_list", new ArrayList<>(List.of(Map.of("question_code", 1, "question", "喜欢猫吗？"))));
        openDiscover();

        TestServer.click(TestServer.row(page.mUserRv, 0).findViewById(R.id.iv_view_question));
        // The first card has no questions, so its button starts no activity.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        TestServer.click(TestServer.row(page.mUserRv, 1).findViewById(R.id.iv_view_question));
        SCUserQuestionsActivity questions = TestServer.next(main.get(), SCUserQuestionsActivity.class);
        TestServer.waitFor(() -> "喜欢猫吗？".contentEquals(questions.mQuestion1Tv.getText()));
        questions.mQuestion1Et.setText("喜欢");
        TestServer.click(questions.findViewById(R.id.btn_send));
        // Sending the answer takes her card off, leaving the first woman's card, and stores one
        // answer row.
        TestServer.waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals("w713800000813", cards());
        assertEquals(1, server.table("answers").size());
    }
}
