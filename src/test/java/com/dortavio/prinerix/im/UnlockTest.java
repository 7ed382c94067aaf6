/*
 * Tests the unlock card sent in a private chat. setUp creates Ann and Bea on a fresh stub server.
 * tapCardAsBea signs Bea in, injects an unlock card from Ann that expires in an hour, opens the
 * chat from her conversation list and taps the card. With owner_type set to 2, a confirm
 * PromptWindow appears; confirming records unlocked_at on the server, and the granted text reaches
 * both chats. With owner_type left unset, no popup appears, a toast is shown, and nothing is
 * recorded.
 */
package com.dortavio.prinerix.im;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private StubServer server;
    private String ann;
    /**
     * Phones are login names without the "+86 " prefix that addAccount is given; annId and beaId
     * are the ids the server returned.
     */
    private String bea;
    private long annId;
    private long beaId;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ann = ImSupport.newPhone();
        bea = ImSupport.newPhone();
        annId = server.addAccount("+86 " + ann, "secret123", 1, "Ann");
        beaId = server.addAccount("+86 " + bea, "secret123", 2, "Bea");
    }

    /** Bea signs in, gets Ann's unlock card (valid an hour), opens it from her chat tab and taps it. */
    private ConversationActivity tapCardAsBea() throws Exception {
        MainActivity beaMain = ImSupport.login(bea);
        // The expiry is in seconds: current millis divided by 1000, plus 3600 for one hour.
        RongUnlockMessage.UnlockData card = new RongUnlockMessage.UnlockData(System.currentTimeMillis() / 1000 + 3600);
        // Ann is the sender and Bea the target, so the card lands in Bea's private conversation
        // with Ann.
        RongIMClient.deliverMessage(String.valueOf(annId), Conversation.ConversationType.PRIVATE, String.valueOf(beaId),
                RongUnlockMessage.obtain(card.toString()));

        beaMain.selectPage(MainActivity.PAGE_CHAT);
        ListView chats = beaMain.findViewById(R.id.rc_conversation_list);
        TestServer.waitFor(() -> ImSupport.rows(chats).contains("Ann|"));
        // Position 0 is taken, since Ann's chat is Bea's only conversation.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        Intent open = shadowOf(beaMain).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        ListView messages = chat.findViewById(R.id.rc_list);
        String unlock = chat.getString(R.string.im_plugin_unlock_click_unlock);
        // rows() builds views from the adapter alone, so the child-count check also waits for the
        // list to lay out real children before one is clicked.
        TestServer.waitFor(() -> ImSupport.rows(messages).contains(unlock) && messages.getChildCount() > 0);

        // The last laid-out child is the newest message, the card. Its rc_content container holds
        // the card view as its first child.
        ViewGroup cardRow = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.rc_content);
        cardRow.getChildAt(0).performClick();
        return chat;
    }

    @Test
    public void vipTapOnUnlockCardAsksServerAndGrantedTextReachesAsker() throws Exception {
        // Bea's owner_type is set on the server before she signs in, so the app reads it at login.
        server.user(beaId).put("owner_type", 2);
        ConversationActivity chat = tapCardAsBea();
        ((PromptWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getOkButton().performClick();

        ListView messages = chat.findViewById(R.id.rc_list);
        String granted = chat.getString(R.string.im_plugin_unlock_already_send);
        TestServer.waitFor(() -> ImSupport.rows(messages).contains(granted));
        // The chatAuth key is asker>owner, here "beaId>annId".
        assertTrue(server.chatAuth.get(beaId + ">" + annId).containsKey("unlocked_at"));

        // login clears the in-memory account first, so the same process can switch over to Ann.
        MainActivity annMain = ImSupport.login(ann);
        annMain.selectPage(MainActivity.PAGE_CHAT);
        ListView annChats = annMain.findViewById(R.id.rc_conversation_list);
        TestServer.waitFor(() -> ImSupport.rows(annChats).contains("Bea|"));
        assertTrue(ImSupport.rows(annChats).contains(granted));
    }

    @Test
    public void nonVipTapOnUnlockCardIsTurnedAway() throws Exception {
        ConversationActivity chat = tapCardAsBea();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // textsOf ends every text with "|", hence the appended separator.
        assertEquals(chat.getString(R.string.im_plugin_unlock_vip_expired) + "|", ImSupport.textsOf(ShadowToast.getLatestToast().getView()));
        // The pair's chatAuth entry still exists after a refused tap, but it holds no unlocked_at.
        assertFalse(server.chatAuth.get(beaId + ">" + annId).containsKey("unlocked_at"));
    }
}
