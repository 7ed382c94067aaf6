/*
 * Covers voice bottles on the main screen's paomian page against a stub server's bottles table. It
 * tests recording and throwing a bottle, opening or ignoring one matched to the user, destroying
 * the user's own, and the main button's animation when a match message arrives over the IM client.
 * Tests seed bottle rows as mutable maps that the server edits in place, so the assertions read
 * those same map objects back. Recording permission is granted up front, and some steps sleep
 * because the page reloads at most once in 300 ms.
 */
package com.dortavio.prinerix.radar;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.component.RongPaomianMessage;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.VoiceMessage;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, paomian: voice bottles thrown, received, ignored, destroyed, and the match signal. */
@RunWith(RobolectricTestRunner.class)
public class PaomianTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        RadarSupport.freshApp();
        // Without this grant, pressing the record button would not start a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        RadarSupport.closeAll();
    }

    /**
     * Counts every bottle thrown by the given account, whatever its status.
     */
    private static long mine(StubServer server, long uid) {
        return server.table("bottles").stream().filter(b -> ((Number) b.get("account_id")).longValue() == uid).count();
    }

    @Test
    public void recordedBottleIsUploadedAndCounted() throws Exception {
        long uid = RadarSupport.signIn(server, "carol");
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_PAOMIAN);
        PaomianFragment paomian = main.paomianFragment;
        // The page reaches the chat state once its first load is done, and only then is the button
        // pressed.
        TestServer.waitFor(() -> paomian.getState() == PaomianFragment.STATE_CHAT);

        main.mPaomianBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding the button for three simulated seconds gives a 3-second recording, which the
        // duration assertion checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.mPaomianBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The microphone: the kept recording's file holds what it heard (the shadow recorder writes nothing).
        File voice = new File(PaomianAudioRecordManager.getInstance().getRecordedAudio().getPath());
        // Puts bytes into the recorded file before the upload reads it, so the upload has content.
        Files.write(voice.toPath(), new byte[]{35, 33, 65, 77, 82, 45, 87, 66, 10, 1, 2, 3});

        // waitRunning advances the clock, which the upload and the reload after the button's
        // release depend on.
        RadarSupport.waitRunning(() -> paomian.bottles.size() == 1);
        assertEquals(1, mine(server, uid));
        Map<String, Object> bottle = server.table("bottles").get(server.table("bottles").size() - 1);
        assertEquals(3, ((Number) bottle.get("duration")).intValue());
        // The throw takes one from the count, leaving 4 both on the server and in the page label.
        assertEquals(4, ((Number) server.user(uid).get("bottle_cnt")).intValue());
        assertTrue(paomian.mPaomianLeftTv.getText().toString().contains("4"));
        // After a throw, the page moves on to the match state.
        assertEquals(PaomianFragment.STATE_MATCH, paomian.getState());
    }

    @Test
    public void receivedBottleOpenedBecomesDiscussionWithItsVoice() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        // The account signed in last is the one the page loads as, so the bottle below is
        // addressed to it.
        long bob = RadarSupport.signIn(server, "bob");
        // alice's bottle, which the server matched to bob.
        server.objects.put(StubServer.BUCKET + "/paomian/a.voice", new byte[]{35, 33, 65, 77, 82, 10, 7});
        // bottle_id is offset by the account id; status 1 with to_id set marks a bottle sent to
        // the receiver, with chat_id still empty.
        Map<String, Object> bottle = new HashMap<>(Map.of("bottle_id", 880000L + bob, "account_id", alice,
                "contend_url", "http://127.0.0.1:" + server.getPort() + "/" + StubServer.BUCKET + "/paomian/a.voice",
                "duration", 7, "status", 1, "to_id", bob, "chat_id", "", "ignored_cnt", 0, "is_unlocked", false));
        server.table("bottles").add(bottle);

        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_PAOMIAN);
        PaomianFragment paomian = main.paomianFragment;
        TestServer.waitFor(() -> paomian.mPaomianRv.getChildCount() == 1);
        // Tapping the row opens the bottle's popup, whose open option starts the chat.
        paomian.mPaomianRv.getChildAt(0).performClick();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.tv_paokai).performClick();

        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The server fills chat_id and moves status to 2 while handling the open, so both are read
        // from the seeded map.
        String chatId = (String) bottle.get("chat_id");
        assertEquals(2, ((Number) bottle.get("status")).intValue());
        ConversationAnonymousActivity screen = RadarSupport.open(ConversationAnonymousActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(chatId, screen.targetId);
        RongAnonymousMessageListAdapter list = screen.fragment.getMessageAdapter();
        // The chat's first message is the bottle's voice, sent as from the thrower with the
        // bottle's 7-second duration.
        TestServer.waitFor(() -> list.getCount() > 0);
        VoiceMessage voice = (VoiceMessage) list.getItem(0).getContent();
        assertEquals(7, voice.getDuration());
        assertEquals(String.valueOf(alice), list.getItem(0).getSenderUserId());
    }

    @Test
    public void ignoringAReceivedBottlePassesItOn() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        Map<String, Object> bottle = new HashMap<>(Map.of("bottle_id", 860000L + bob, "account_id", alice,
                "contend_url", "", "duration", 4, "status", 1, "to_id", bob, "chat_id", "", "ignored_cnt", 0, "is_unlocked", false));
        server.table("bottles").add(bottle);
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_PAOMIAN);
        PaomianFragment paomian = main.paomianFragment;
        TestServer.waitFor(() -> paomian.mPaomianRv.getChildCount() == 1);

        paomian.mPaomianRv.getChildAt(0).performClick();
        Thread.sleep(400); // the page reloads at most once in 300 ms: the user listens first
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ignore).performClick();

        // Ignoring resets to_id to 0 and raises ignored_cnt from 0 to 1, leaving the bottle free
        // to go to another account.
        TestServer.waitFor(() -> ((Number) bottle.get("to_id")).longValue() == 0);
        assertEquals(1, ((Number) bottle.get("ignored_cnt")).intValue());
        // The ignored bottle then drops out of this user's list.
        RadarSupport.waitRunning(() -> paomian.bottles.isEmpty());
    }

    @Test
    public void destroyingMyBottleClosesIt() throws Exception {
        long uid = RadarSupport.signIn(server, "gus");
        // to_id 0 marks the account's own bottle as not yet matched to anyone.
        Map<String, Object> bottle = new HashMap<>(Map.of("bottle_id", 870000L + uid, "account_id", uid,
                "contend_url", "", "duration", 5, "status", 1, "to_id", 0L, "chat_id", "", "ignored_cnt", 0, "is_unlocked", false));
        server.table("bottles").add(bottle);
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_PAOMIAN);
        PaomianFragment paomian = main.paomianFragment;
        TestServer.waitFor(() -> paomian.mPaomianRv.getChildCount() == 1);

        paomian.mPaomianRv.getChildAt(0).performClick();
        Thread.sleep(400); // the page reloads at most once in 300 ms: the user listens first
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.tv_destroy).performClick();

        // Destroying sets the row to BOTTLE_STATUS_MINE_CLOSED; the bottle stays in the list with
        // that status rather than being removed.
        TestServer.waitFor(() -> ((Number) bottle.get("status")).intValue() == Bottle.BOTTLE_STATUS_MINE_CLOSED);
        RadarSupport.waitRunning(() -> paomian.bottles.size() == 1 && paomian.bottles.get(0).getStatus() == Bottle.BOTTLE_STATUS_MINE_CLOSED);
        String closed = main.getString(R.string.sc_radar_conversation_already_closed);
        // The row's status label then shows the already-closed text.
        TestServer.waitFor(() -> closed.contentEquals(((TextView) paomian.mPaomianRv.getChildAt(0).findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void bottleMatchArrivingUnderAnotherScreenAnimatesTheBottleButton() throws Exception {
        long uid = RadarSupport.signIn(server, "fay");
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_RADAR);
        // Opening a second screen puts the main screen behind it, which is the case this test
        // covers.
        RadarSupport.open(ConversationAnonymousActivity.class, new Intent());

        // Delivers a system message of the paomian type carrying "match" to this user through the
        // IM client.
        RongIMClient.deliverMessage("2001", Conversation.ConversationType.SYSTEM, String.valueOf(uid), RongPaomianMessage.obtain("match"));
        // Runs the queued main-looper work so the listener reacts before the check.
        ShadowLooper.idleMainLooper();

        // The button's drawable is an AnimationDrawable that is started when the match arrives.
        AnimationDrawable animation = (AnimationDrawable) main.mPaomianBtn.getDrawable();
        assertTrue(animation.isRunning());
    }
}
