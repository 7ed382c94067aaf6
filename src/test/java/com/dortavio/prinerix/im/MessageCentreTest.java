/*
 * Covers the comment tab of the message centre. Each test signs in a new account and injects a
 * SYSTEM-type text message from sender "1003" straight into the RongIM client. It then opens
 * MessageActivity through the main screen's rl_message row and reads fragment 1's recycler rows
 * with ImSupport.rows. The first test also checks that tab 1's badge appears for the unread notice
 * and that opening the tab clears it and the SYSTEM unread count. The second checks that a notice
 * with no extra and no portrait still renders.
 */
package com.dortavio.prinerix.im;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * Each call takes the next phone number from ImSupport's counter, so accounts never collide
     * between tests sharing that counter.
     */
    private static MainActivity signInNewUser() throws Exception {
        StubServer server = TestServer.start();
        String phone = ImSupport.newPhone();
        server.addAccount("+86 " + phone, "secret123", 1, "Ann");
        return ImSupport.login(phone);
    }

    /** The message centre, from its row on the main screen. */
    private static MessageActivity openCentre(MainActivity main) {
        main.findViewById(R.id.rl_message).performClick();
        // There is no wait here, so the click is expected to queue the start at once. Otherwise
        // next is null and building the activity fails.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MessageActivity.class, next).setup().get();
    }

    @Test
    public void commentNoticeShowsOnItsPageAndItsBadgeClearsWhenOpened() throws Exception {
        MainActivity main = signInNewUser();
        String me = BTAccount.getInstance().getAccount().getUid();

        // The IM server hands on a comment notice from the system sender 1003.
        TextMessage notice = TextMessage.obtain("Bea commented on your post");
        notice.setUserInfo(new UserInfo("77", "Bea", android.net.Uri.parse("http://127.0.0.1/a.png")));
        // The extra carries a JSON msg_cat field. The second test leaves it out to cover a notice
        // without one.
        notice.setExtra("{\"msg_cat\":3}");
        // The notice is delivered before the centre opens, so it is already unread when the badge
        // is first set.
        RongIMClient.deliverMessage("1003", Conversation.ConversationType.SYSTEM, me, notice);

        MessageActivity centre = openCentre(main);
        View badge = centre.mTabLayout.getMsgView(1);
        // The badge is tab 1's message view, and it updates asynchronously, so the test polls for
        // it.
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);

        ((View) badge.getParent()).performClick();
        // The badge's parent is the tab itself, so the click that opens the tab must also hide the
        // badge.
        TestServer.waitFor(() -> badge.getVisibility() != View.VISIBLE);
        // A zero unread count shows that opening the tab marks the SYSTEM conversation read, not
        // just that the badge is hidden.
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM));
        RecyclerView comments = ((MessageCommentFragment) centre.mFragments.get(1)).mMessageRv;
        TestServer.waitFor(() -> ImSupport.rows(comments).contains("Bea commented on your post"));
        // Rows join visible texts with "|" in view-tree order, so "Bea|" first means the sender's
        // name view comes before the message text.
        assertTrue(ImSupport.rows(comments).startsWith("Bea|"));
    }

    @Test
    public void plainNoticeWithoutExtraOrPortraitShows() throws Exception {
        MainActivity main = signInNewUser();
        TextMessage plain = TextMessage.obtain("Cai replied to you");
        // The portrait Uri is null, and the message has no extra set.
        plain.setUserInfo(new UserInfo("78", "Cai", null));
        RongIMClient.deliverMessage("1003", Conversation.ConversationType.SYSTEM, BTAccount.getInstance().getAccount().getUid(), plain);

        MessageActivity centre = openCentre(main);
        ((View) centre.mTabLayout.getMsgView(1).getParent()).performClick();
        RecyclerView comments = ((MessageCommentFragment) centre.mFragments.get(1)).mMessageRv;
        // Name and text must be adjacent, as in "Cai|Cai replied to you|", with no other visible
        // text view between them.
        TestServer.waitFor(() -> ImSupport.rows(comments).startsWith("Cai|Cai replied to you|"));
    }
}
