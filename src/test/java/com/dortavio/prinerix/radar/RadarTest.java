/*
 * Tests the radar page of the main screen against a stub server: posts shown as danmaku per
 * interest label, publishing a post, and replying to one to open an anonymous chat. It also covers
 * liking back, reporting, destroying, closing and deleting from there. replyToPost is the shared
 * path. It seeds a post on the first label, opens the main screen, finds the post's danmaku and
 * taps its centre, then follows the reply to the ConversationAnonymousActivity it starts, leaving
 * the main activity in the main field. danmaku and shows search the danmaku container by text, and
 * listIn finds the list inside a dialog's view tree.
 */
package com.dortavio.prinerix.radar;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.danmuku.model.DanMuModel;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.activity.SCPostChatActivity;
import com.dortavio.prinerix.ui.dialog.MyPostsDialog;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.TextMessage;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, radar: posts as danmaku, my posts, replies as anonymous chats and what they lead to. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private StubServer server;
    /**
     * Set by replyToPost so that tests can still reach the main screen after the chat opens; tests
     * that open the main screen themselves use a local variable of the same name.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Clears listeners and reload throttles that earlier test classes left on static state.
        RadarSupport.freshApp();
    }

    @After
    public void tearDown() {
        RadarSupport.closeAll();
    }

    private static DanMuModel danmaku(RadarListFragment page, String text) {
        for (DanMuModel model : page.mDanMuContainerRoom.getDanMus()) {
            // contentEquals compares characters, so the check works whatever CharSequence the
            // model text is.
            if (text.contentEquals(model.text)) return model;
        }
        return null;
    }

    private static boolean shows(RadarListFragment page, String text) {
        for (DanMuModel model : page.mDanMuContainerRoom.getDanMus()) {
            if (text.contentEquals(model.text)) return true;
        }
        return false;
    }

    @Test
    public void publishedPostShowsInItsLabelsList() throws Exception {
        RadarSupport.signIn(server, "alice");
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_RADAR);
        RadarFragment radar = (RadarFragment) main.fragments.get(MainActivity.PAGE_RADAR);
        // radar.fragments is filled after the labels load, and a second label exists only when
        // more than one was loaded.
        TestServer.waitFor(() -> radar.fragments != null && radar.fragments.size() > 1);
        radar.mViewPager.setCurrentItem(1);
        // settle lets the pager's switch to index 1 and that page's load finish before the post is
        // published.
        RadarSupport.settle();

        radar.rootView.findViewById(R.id.iv_publish).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("anyone up for a walk");
        input.findViewById(R.id.iv_confirm).performClick();

        RadarListFragment second = (RadarListFragment) radar.fragments.get(1);
        RadarSupport.waitRunning(() -> shows(second, "anyone up for a walk"));
        // The new post gets interest_code 2 for the label at index 1, just as replyToPost seeds
        // code 1 for the label at index 0.
        assertEquals(2L, ((Number) server.table("posts").get(server.table("posts").size() - 1).get("interest_code")).longValue());
    }

    /** bob taps alice's post on the first label and replies: the anonymous chat screen it opens. */
    private ConversationAnonymousActivity replyToPost(long alice, long bob, String text) throws Exception {
        // post_id is offset by the poster's id; the text is what the danmaku shows and what the
        // opened chat is checked for.
        server.table("posts").add(new HashMap<>(Map.of("post_id", 900000L + alice, "account_id", alice,
                "interest_code", 1L, "posts", text, "created_at", "2026-12-15 10:00:00")));
        main = RadarSupport.openMain(MainActivity.PAGE_RADAR);
        RadarFragment radar = (RadarFragment) main.fragments.get(MainActivity.PAGE_RADAR);
        TestServer.waitFor(() -> radar.fragments != null && radar.fragments.size() > 0);
        RadarListFragment first = (RadarListFragment) radar.fragments.get(0);
        // waitRunning advances the clock so the danmaku can enter the container before it is
        // searched for.
        RadarSupport.waitRunning(() -> danmaku(first, text) != null);

        DanMuModel model = danmaku(first, text);
        // Aims at the centre of the danmaku's box, computed from its position and size, so the
        // touch lands on it.
        float x = model.x + model.width / 2, y = model.y + model.height / 2;
        first.mDanMuContainerRoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.mDanMuContainerRoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView content = dialog.getContentView().findViewById(R.id.tv_content);
        // The popup's content fills in from a load, so waiting for the post text confirms the
        // popup shows the right post.
        TestServer.waitFor(() -> text.contentEquals(content.getText()));
        dialog.getContentView().findViewById(R.id.tv_reply).performClick();

        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return RadarSupport.open(ConversationAnonymousActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void replyToPostOpensAnonymousChatHoldingThePost() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        ConversationAnonymousActivity screen = replyToPost(alice, bob, "who likes jazz?");

        // Exactly one postChats row should link the new chat id to the seeded post.
        assertEquals(1, server.table("postChats").stream().filter(c -> screen.targetId.equals(c.get("chat_id"))
                && ((Number) c.get("post_id")).longValue() == 900000L + alice).count());
        RongAnonymousMessageListAdapter list = screen.fragment.getMessageAdapter();
        TestServer.waitFor(() -> list.getCount() > 0);
        // The chat opens with the post itself as its first message, sent as from the poster.
        assertEquals("who likes jazz?", ((TextMessage) list.getItem(0).getContent()).getContent());
        assertEquals(String.valueOf(alice), list.getItem(0).getSenderUserId());
    }

    @Test
    public void likingBackInAnonymousChatShowsTheMatch() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        ConversationAnonymousActivity screen = replyToPost(alice, bob, "tea or coffee?");
        // Waits until the client knows the chat, which the like button acts on.
        TestServer.waitFor(() -> BTSweet.getInstance().getChat(screen.targetId) != null);
        // Seeds the poster's like of the replier, stored as "from>to", so the replier's like
        // completes a mutual match.
        server.likes.add(alice + ">" + bob);
        RadarSupport.settle();

        screen.findViewById(R.id.rl_like).performClick();
        // A mutual like shows SCMatchSuccessDialog, and the server records the reverse like.
        RadarSupport.waitRunning(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SCMatchSuccessDialog);
        assertTrue(server.likes.contains(bob + ">" + alice));
        List<Message> sent = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.DISCUSSION, screen.targetId, "RC:DizNtf", 0, 5,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> messages) { sent.addAll(messages); }
                    public void onError(RongIMClient.ErrorCode e) { }
                });
        // The assertion reads sent straight after the call, so the callback has run by then; the
        // first discussion notification in the chat has type 11.
        assertEquals(11, ((DiscussionNotificationMessage) sent.get(0).getContent()).getType());
    }

    @Test
    public void reportingAnAnonymousChatComplainsAboutThePoster() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        ConversationAnonymousActivity screen = replyToPost(alice, bob, "any good books?");
        TestServer.waitFor(() -> BTSweet.getInstance().getChat(screen.targetId) != null);
        // Lets the remaining loads finish before the more menu is used.
        RadarSupport.settle();

        screen.findViewById(R.id.iv_more).performClick();
        // Item 0 of this menu is the report entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);

        Intent complaint = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        // The complaint names the poster as its source, not the chat, with category 4.
        assertEquals(String.valueOf(alice), complaint.getStringExtra("source_id"));
        assertEquals(4, complaint.getIntExtra("cat", 0));
    }

    @Test
    public void destroyingAnAnonymousChatFromItsScreenEndsIt() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        ConversationAnonymousActivity screen = replyToPost(alice, bob, "sunrise or sunset?");
        TestServer.waitFor(() -> BTSweet.getInstance().getChat(screen.targetId) != null);
        RadarSupport.settle();

        // Destroying asks for confirmation in a PromptWindow, and its OK button is what acts.
        screen.findViewById(R.id.tv_destroy).performClick();
        ((PromptWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getOkButton().performClick();

        Map<String, Object> chat = server.table("postChats").stream().filter(c -> screen.targetId.equals(c.get("chat_id"))).findFirst().get();
        // The destroy sets the postChats row's status to 2 and finishes the chat screen.
        TestServer.waitFor(() -> ((Number) chat.get("status")).intValue() == 2);
        TestServer.waitFor(screen::isFinishing);
    }

    @Test
    public void closingAChatFromMyRadarChatsEndsIt() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long bob = RadarSupport.signIn(server, "bob");
        // Only the chat id is kept; the main field still holds the main screen that replyToPost
        // opened.
        String chatId = replyToPost(alice, bob, "best pizza in town?").targetId;
        RadarSupport.settle();

        main.findViewById(R.id.rl_chat).performClick();
        SCPostChatActivity chats = RadarSupport.open(SCPostChatActivity.class, shadowOf(main).getNextStartedActivity());
        TestServer.waitFor(() -> chats.mPostChatRv.getChildCount() == 1);
        // A long press opens an options dialog; its list is found by walking the dialog's decor
        // view.
        chats.mPostChatRv.getChildAt(0).performLongClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ListView items = listIn(options.getWindow().getDecorView());
        // Item 0 of the options is the close entry.
        items.performItemClick(null, 0, 0);

        Map<String, Object> chat = server.table("postChats").stream().filter(c -> chatId.equals(c.get("chat_id"))).findFirst().get();
        TestServer.waitFor(() -> ((Number) chat.get("status")).intValue() == 2);
        // The closed chat stays in the list with status 2 rather than being removed.
        TestServer.waitFor(() -> chats.chatList.size() == 1 && chats.chatList.get(0).getStatus() == 2);
    }

    @Test
    public void deletingMyPostRemovesItFromMyPosts() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        server.table("posts").add(new HashMap<>(Map.of("post_id", 910000L + alice, "account_id", alice,
                "interest_code", 3L, "posts", "so tired today", "created_at", "2026-12-15 10:00:00")));
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_RADAR);

        main.findViewById(R.id.tv_my_speech).performClick();
        // The dialog shows once the user's posts have loaded, so the test waits for a popup of
        // that type.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof MyPostsDialog);
        MyPostsDialog mine = (MyPostsDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = mine.getContentView().findViewById(R.id.rv_list);
        TestServer.waitFor(() -> list.getChildCount() == 1);
        // Delete asks for confirmation first, and the OK button carries it out.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((PromptWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getOkButton().performClick();

        // The server removes the row, after which the list adapter reaches 0 items.
        TestServer.waitFor(() -> server.table("posts").stream().noneMatch(p -> ((Number) p.get("account_id")).longValue() == alice));
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    private static ListView listIn(View view) {
        // A depth-first search that returns the first ListView found, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
