/*
 * Exercises chat through the Rong IM kit against the stub server. In the first test, one account
 * sends text in a private conversation, both accounts see it in their conversation lists, and the
 * receiver opens, long-presses and deletes it. In the second, a message whose object name is
 * VP:WechatMsg is sent from the plugin panel. ImSupport performs the logins and opens
 * conversations, and each login switches the signed-in account, so the order of steps decides
 * whose view is checked. ImSupport.rows gives a list's contents as one string, checked with
 * contains.
 */
package com.dortavio.prinerix.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.RongAnonymousExtension;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void textSentInConversationShowsThereAndInBothChatLists() throws Exception {
        StubServer server = TestServer.start();
        String ann = ImSupport.newPhone();
        String bea = ImSupport.newPhone();
        // Accounts are stored with a +86 prefix, while login is given the bare number.
        long annId = server.addAccount("+86 " + ann, "secret123", 1, "Ann");
        long beaId = server.addAccount("+86 " + bea, "secret123", 2, "Bea");

        MainActivity main = ImSupport.login(ann);
        ConversationActivity chat = ImSupport.openChat(beaId);
        RongAnonymousExtension input = chat.findViewById(R.id.rc_extension);
        RongAnonymousExtension.getEditText(input).setText("hello Bea");
        input.findViewById(R.id.rc_ext_send).performClick();
        ListView messages = chat.findViewById(R.id.rc_list);
        TestServer.waitFor(() -> ImSupport.rows(messages).contains("hello Bea"));

        main.selectPage(MainActivity.PAGE_CHAT);
        ListView annList = main.findViewById(R.id.rc_conversation_list);
        TestServer.waitFor(() -> ImSupport.rows(annList).contains("hello Bea"));

        // Bea signs in: her chat tab lists Ann's text as one unread message.
        MainActivity beaMain = ImSupport.login(bea);
        beaMain.selectPage(MainActivity.PAGE_CHAT);
        ListView beaList = beaMain.findViewById(R.id.rc_conversation_list);
        TestServer.waitFor(() -> ImSupport.rows(beaList).contains("hello Bea"));
        String row = ImSupport.rows(beaList);
        // A row string starting with 1|Ann| shows an unread count of one followed by the sender's
        // display name; the row text doubles as the failure message.
        assertTrue(row, row.startsWith("1|Ann|"));

        // Her tap on the row opens the chat, titled with Ann's name.
        beaList.performItemClick(null, 0, 0);
        Intent open = shadowOf(beaMain).getNextStartedActivity();
        ConversationActivity fromList = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        TestServer.waitFor(() -> "Ann".equals(fromList.mTitleTv.getText().toString()));
        // A long press on it in her chat offers the registered actions; "More" then delete takes it out.
        ConversationActivity beaChat = ImSupport.openChat(annId);
        ListView beaMessages = beaChat.findViewById(R.id.rc_list);
        TestServer.waitFor(() -> ImSupport.rows(beaMessages).contains("hello Bea"));
        // The message view is created straight from the adapter, and its text1 child is
        // long-pressed to raise the options dialog.
        beaMessages.getAdapter().getView(0, null, beaMessages).findViewById(android.R.id.text1).performLongClick();
        OptionsPopupDialog options = (OptionsPopupDialog) ShadowDialog.getLatestDialog();
        ListView menu = (ListView) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        int more = -1;
        // Chat screens opened before and never closed keep their actions too: this chat's comes last.
        for (int i = 0; i < menu.getCount(); i++) if (beaChat.getString(R.string.rc_dialog_item_message_more).equals(menu.getItemAtPosition(i))) more = i;
        menu.performItemClick(null, more, more);
        // In the mode that "More" opens, the delete button removes the message; a freshly opened
        // chat must no longer contain it either.
        beaChat.findViewById(R.id.rc_more_delete).performClick();
        TestServer.waitFor(() -> !ImSupport.rows(beaMessages).contains("hello Bea"));
        assertFalse(ImSupport.rows((ListView) ImSupport.openChat(annId).findViewById(R.id.rc_list)).contains("hello Bea"));
    }

    @Test
    public void wechatIdSentFromThePluginPanel() throws Exception {
        StubServer server = TestServer.start();
        String ann = ImSupport.newPhone();
        long annId = server.addAccount("+86 " + ann, "secret123", 1, "Ann");
        long beaId = server.addAccount("+86 " + ImSupport.newPhone(), "secret123", 2, "Bea");
        server.user(annId).put("wechet_numb", "ann_wx");
        ImSupport.login(ann);
        ConversationActivity chat = ImSupport.openChat(beaId);
        RongAnonymousExtension input = chat.findViewById(R.id.rc_extension);
        // With text in the focused field and no keyboard shown, a layout pass keeps the panel open.
        RongAnonymousExtension.getEditText(input).setText("hi");
        RongAnonymousExtension.getEditText(input).requestFocus();
        input.getPluginToggle().performClick();
        // Dispatching a global layout by hand runs the listeners that decide whether the panel
        // stays open.
        input.getViewTreeObserver().dispatchOnGlobalLayout();
        ViewGroup panel = (ViewGroup) input.getPluginPanel();
        assertEquals(View.VISIBLE, panel.getVisibility());
        for (int i = 0; i < panel.getChildCount(); i++) {
            // Panel entries are matched by label against R.string.str_wechat; clicking the match
            // shows a confirmation popup whose OK button sends.
            if (chat.getString(R.string.str_wechat).contentEquals(((TextView) panel.getChildAt(i)).getText())) panel.getChildAt(i).performClick();
        }
        // Idling the main looper lets the popup be shown before it is looked up.
        ShadowLooper.idleMainLooper();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.btn_ok).performClick();
        List<String> types = new ArrayList<>();
        // History is requested again on each poll, and the callback appends the object names; the
        // wait ends once a VP:WechatMsg message is in the private conversation with the second
        // account.
        TestServer.waitFor(() -> {
            RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(beaId), -1, 10,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override public void onSuccess(List<Message> messages) { for (Message m : messages) types.add(m.getObjectName()); }
                        @Override public void onError(RongIMClient.ErrorCode e) { }
                    });
            return types.contains("VP:WechatMsg");
        });
    }
}
