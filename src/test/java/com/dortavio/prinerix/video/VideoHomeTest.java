/*
 * Exercises the home tab of MainActivity end to end against a stub server. setUp seeds an author
 * with two videos and signs in a second account; openFirstPage launches the activity and polls
 * until the recommend pager has bound its first item. Each test then clicks views on that item, or
 * on the dialogs and popups it opens, and checks the result both in the views and in the server's
 * "videos" and "comments" tables and stored objects. tearDown drains the main looper before taking
 * the activity down.
 */
package com.dortavio.prinerix.video;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.fragment.LocalFragment;
import com.dortavio.prinerix.ui.fragment.RecommendFragment;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-video home tab of MainActivity: the recommend pager and what one does on a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {
    private StubServer server;
    /**
     * Uid of the account owning both seeded videos.
     */
    private long author;
    /**
     * Uid of the signed-in viewer, expected among a video's likers and as owner of a published
     * video.
     */
    private long me;
    private String older;
    /**
     * Ids returned by addVideo; older is added first, and the first test expects newer to be
     * listed first.
     */
    private String newer;
    /**
     * Kept so tearDown can close the activity; stays null if a test never opened it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        author = server.addAccount("+86 13900000001", "secret123", 2, "author");
        older = VideoSupport.addVideo(server, author, "older clip");
        newer = VideoSupport.addVideo(server, author, "newer clip");
        // Signs in with realauth 1; the publishing tests show that the publish entries depend on
        // this value.
        me = VideoSupport.signIn(server, "+86 13900000002", 1);
        // The clock starts anew in each test; a click time kept from an earlier test would block clicks.
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
    }

    @After
    public void tearDown() {
        // Runs what the clicks left queued (Butter Knife re-enables clicks that way), then closes the screen.
        ShadowLooper.idleMainLooper();
        // The lifecycle is run down in the order pause, stop, destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the app's main screen on the home tab and waits for the recommend pager's first page. */
    private LittleVideoListAdapter.VideoHolder openFirstPage() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        HomeFragment home = (HomeFragment) main.fragments.get(MainActivity.PAGE_HOME);
        // Checked left to right so each null check guards the next: the recommend fragment, its
        // play view, then a laid-out holder at position 0.
        TestServer.waitFor(() -> home.recommendFragment != null && pager(home) != null
                && pager(home).videoListView.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (LittleVideoListAdapter.VideoHolder) pager(home).videoListView.recyclerView.findViewHolderForAdapterPosition(0);
    }

    private static AlivcVideoPlayView pager(HomeFragment home) {
        // The field is read through a cast to RecommendFragment to reach its play view.
        return ((RecommendFragment) home.recommendFragment).mVideoPlayView;
    }

    @Test
    public void recommendPagerShowsTheServersVideosNewestFirstAndPlaysIt() throws Exception {
        LittleVideoListAdapter.VideoHolder first = openFirstPage();
        AlivcVideoPlayView pager = pager((HomeFragment) main.fragments.get(0));

        assertEquals(newer, pager.adapter.getDataList().get(0).getVideoId());
        // Order follows creation: newer was added after older in setUp, so it sits at position 0.
        assertEquals(older, pager.adapter.getDataList().get(1).getVideoId());
        assertEquals("newer clip", first.descText.getText().toString());
        assertEquals("author", first.nameText.getText().toString());
        // The player's current uid is a video id, so the first item is also the one playing.
        assertEquals(newer, pager.videoListView.player.getCurrentUid());
    }

    @Test
    public void cityTabLoadsMoreWithoutRepeatingItsVideos() throws Exception {
        // Feeds a fixed location through the "amap.location" system property; its city field is
        // the city the author gets below.
        System.setProperty("amap.location", "39.913,116.406,北京市,北京市,东城区");
        try {
            // Set on the live user map before the screen opens, so the local list includes the
            // author's videos.
            server.user(author).put("city", "北京市");
            openFirstPage();
            HomeFragment home = (HomeFragment) main.fragments.get(0);
            home.mViewPager.setCurrentItem(1);
            LocalFragment local = (LocalFragment) home.localFragment;
            // Both seeded videos must be listed before the scroll.
            TestServer.waitFor(() -> local.mVideoPlayView.adapter.getItemCount() == 2);
            // On to the second video, the list's last: the page loads more.
            local.mVideoPlayView.videoListView.recyclerView.smoothScrollToPosition(1);
            // Waits until the page reports the older video as last viewed and the list is no
            // longer loading, that is, the load-more request has come back.
            TestServer.waitFor(() -> older.equals(local.lastView) && !AlivcVideoListView.isLoading(local.mVideoPlayView.videoListView));
            // The count stays 2: the extra page must not append videos already shown.
            assertEquals(2, local.mVideoPlayView.adapter.getItemCount());
        } finally {
            // Cleared in finally so the property cannot leak into later tests in the same JVM.
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void likingAVideoIsStoredOnTheServer() throws Exception {
        LittleVideoListAdapter.VideoHolder first = openFirstPage();

        first.likeIcon.performClick();

        // The count text changes from 0 to 1 only after the server accepted the like.
        TestServer.waitFor(() -> "1".equals(first.likeText.getText().toString()));
        // video() returns the server's live row map, so later reads see changes without a new
        // lookup.
        Map<String, Object> stored = video(newer);
        // The server records likers as uids in the "diggers" collection.
        assertTrue(((Collection<?>) stored.get("diggers")).contains(me));

        // A second tap takes the like back.
        first.likeIcon.performClick();
        TestServer.waitFor(() -> "0".equals(first.likeText.getText().toString()));
        // Same map as above, so the removal is visible directly.
        assertFalse(((Collection<?>) stored.get("diggers")).contains(me));
    }

    @Test
    public void aReplyShowsInTheCommentDialog() throws Exception {
        // Seeds a comment by the author straight into the server table; target ties it to the
        // newer video through the "v:" prefix.
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("comment_id", 777L);
        c.put("target", "v:" + newer);
        c.put("parent", 0L);
        c.put("account_id", author);
        c.put("comment", "nice place");
        c.put("say_to", 0L);
        c.put("created_at", "2026-01-01 10:00:00");
        server.table("comments").add(c);
        LittleVideoListAdapter.VideoHolder first = openFirstPage();

        first.commentIcon.performClick();
        // The comment icon opens a CommentDialog, taken as the latest dialog.
        CommentDialog comments = (CommentDialog) ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> comments.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = comments.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("nice place"));
        // Tapping the row's group area starts a reply and opens the input dialog.
        row.findViewById(R.id.rl_group).performClick();
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("where is it?");
        input.findViewById(R.id.iv_confirm).performClick();

        // Polls until the first row's text includes the reply.
        TestServer.waitFor(() -> comments.recyclerView.findViewHolderForAdapterPosition(0) != null
                && texts(comments.recyclerView.findViewHolderForAdapterPosition(0).itemView).contains("where is it?"));
        // Two rows: the seeded comment and the reply.
        assertEquals(2, server.table("comments").size());
    }

    @Test
    public void anOwnCommentIsPostedAndDeleted() throws Exception {
        LittleVideoListAdapter.VideoHolder first = openFirstPage();
        first.commentIcon.performClick();
        CommentDialog comments = (CommentDialog) ShadowDialog.getLatestDialog();

        // Tapping the comment bar, not a row, opens input for a new comment.
        comments.commentLayout.performClick();
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("first!");
        input.findViewById(R.id.iv_confirm).performClick();
        TestServer.waitFor(() -> comments.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = comments.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("first!"));

        // The delete control is on the viewer's own comment.
        row.findViewById(R.id.tv_delete).performClick();
        TestServer.waitFor(() -> comments.adapter.getData().isEmpty());
        // Deletion must also remove the row on the server, not only from the dialog's list.
        assertTrue(server.table("comments").stream().noneMatch(c -> "first!".equals(c.get("comment"))));
    }

    @Test
    public void publishingWithoutRealNameShowsThePromptInsteadOfTheRecorder() throws Exception {
        // Signs in a further account with realauth 0; publishing is then refused.
        VideoSupport.signIn(server, "+86 13900000003", 0);
        openFirstPage();
        HomeFragment home = (HomeFragment) main.fragments.get(0);

        home.rootView.findViewById(R.id.rl_publish).performClick();
        // Picks the recorder entry in the publish menu dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_recorder).performClick();

        // The prompt is a popup window, found through the application's shadow.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt instanceof PromptWindow && prompt.isShowing());
        // publish() also returns false for this account, so no upload can start.
        assertFalse(AlivcSvideoRecordActivity.publish(main, "/nowhere.mp4", "no"));
    }

    @Test
    public void aPublishedVideoReachesTheServersList() throws Exception {
        openFirstPage();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The bytes written here are compared later with what the server stored.
        File clip = new File(main.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("a recorded clip".getBytes("UTF-8"));
        }

        home.rootView.findViewById(R.id.rl_publish).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.ll_editor).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // publish() returns true here, where the same call returned false for the realauth 0
        // account.
        assertTrue(EditorMediaActivity.publish(main, clip.getAbsolutePath(), "my first clip"));

        // Waits for a row owned by the viewer with status 1, the status addVideo gives published
        // videos.
        TestServer.waitFor(() -> server.table("videos").stream().anyMatch(v -> Integer.valueOf(1).equals(v.get("status"))
                && Long.valueOf(me).equals(v.get("account_id"))));
        Map<String, Object> mine = null;
        // Keeps the last match; the viewer owns no seeded video, so only the published row can
        // match.
        for (Map<String, Object> v : server.table("videos")) {
            if (Long.valueOf(me).equals(v.get("account_id"))) mine = v;
        }
        // The upload is stored in server.objects under "vod/" plus the video id.
        assertEquals("a recorded clip", new String(server.objects.get("vod/" + mine.get("video_id")), "UTF-8"));
        assertEquals("my first clip", mine.get("desc"));
    }

    /**
     * Linear scan of the server's videos; returns the live row, or null when no row has this id.
     */
    private Map<String, Object> video(String id) {
        for (Map<String, Object> v : server.table("videos")) {
            if (id.equals(v.get("video_id"))) return v;
        }
        return null;
    }

    /**
     * Collects the text of a view and its descendants depth first, one line per TextView, so
     * assertions can find text anywhere inside a row.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
