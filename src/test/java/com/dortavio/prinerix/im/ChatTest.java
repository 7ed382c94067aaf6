package com.dortavio.prinerix.im;

import android.widget.ListView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.RongAnonymousExtension;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void textSentInConversationShowsThereAndInBothChatLists() throws Exception {
        StubServer server = TestServer.start();
        String ann = ImSupport.newPhone();
        String bea = ImSupport.newPhone();
        server.addAccount("+86 " + ann, "secret123", 1, "Ann");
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
        assertTrue(row, row.startsWith("1|Ann|"));
    }
}
