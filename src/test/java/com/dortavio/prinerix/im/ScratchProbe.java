package com.dortavio.prinerix.im;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchProbe {
    void step(String name, Runnable r) {
        try { r.run(); System.out.println("PROBE OK " + name); } catch (Throwable t) { System.out.println("PROBE FAIL " + name + ": " + t); t.printStackTrace(System.out); }
    }

    @Test
    public void probe() throws Exception {
        StubServer server = TestServer.start();
        String ann = ImSupport.newPhone();
        long annId = server.addAccount("+86 " + ann, "secret123", 1, "Ann");
        long beaId = server.addAccount("+86 " + ImSupport.newPhone(), "secret123", 2, "Bea");
        MainActivity main = ImSupport.login(ann);
        RongIMClient.deliverMessage(String.valueOf(beaId), Conversation.ConversationType.PRIVATE, String.valueOf(annId), TextMessage.obtain("hi Ann"));
        for (String s : new String[]{"1001", "1004"}) {
            TextMessage t = TextMessage.obtain("notice from " + s);
            t.setUserInfo(new UserInfo(s, "sys" + s, android.net.Uri.parse("http://127.0.0.1/a.png")));
            t.setExtra("{\"msg_cat\":0,\"link_url\":\"http://127.0.0.1/x\"}");
            RongIMClient.deliverMessage(s, Conversation.ConversationType.SYSTEM, String.valueOf(annId), t);
        }
        main.selectPage(MainActivity.PAGE_CHAT);
        ListView chats = main.findViewById(R.id.rc_conversation_list);
        step("list", () -> { try { TestServer.waitFor(() -> ImSupport.rows(chats).contains("hi Ann")); } catch (InterruptedException e) {} System.out.println("ROWS " + ImSupport.rows(chats)); });
        step("longpress top", () -> {
            chats.getOnItemLongClickListener().onItemLongClick(chats, chats.getChildAt(0), 0, 0);
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("DIALOG " + d);
            ListView l = find(d.getWindow().getDecorView());
            l.performItemClick(l.getChildAt(0), 0, 0);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            System.out.println("ROWS " + ImSupport.rows(chats));
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, String.valueOf(beaId), new RongIMClient.ResultCallback<Conversation>() {
                public void onSuccess(Conversation c) { System.out.println("TOP " + c.isTop()); }
                public void onError(RongIMClient.ErrorCode e) {} });
        });
        step("open chat + portrait + more", () -> {
            Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://com.tlink.prinerix/conversation/private?targetId=" + beaId));
            ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
            ListView messages = chat.findViewById(R.id.rc_list);
            try { TestServer.waitFor(() -> messages.getChildCount() > 0 && BTAccount.getInstance().getUserInfo(String.valueOf(beaId)) != null); } catch (Throwable e) { System.out.println("wait fail " + e); }
            System.out.println("MSGS " + ImSupport.rows(messages));
            View row = messages.getChildAt(messages.getChildCount() - 1);
            row.findViewById(R.id.rc_left).performClick();
            System.out.println("STARTED " + shadowOf(chat).getNextStartedActivity());
            chat.findViewById(R.id.iv_more).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            System.out.println("POPUP " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            ListView menu = com.dortavio.prinerix.uilogic.LogicDropMenu.getInstance().listView;
            System.out.println("MENU " + ImSupport.rows(menu));
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
            menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
            try { TestServer.waitFor(() -> server.blacks.contains(annId + ">" + beaId)); System.out.println("BLOCKED ok"); } catch (Throwable e) { System.out.println("BLOCK fail " + server.blacks); }
        });
        step("message centre", () -> {
            MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
            for (int i = 0; i < 4; i++) {
                centre.mViewPager.setCurrentItem(i);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            try { Thread.sleep(1500); } catch (InterruptedException e) {}
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment f : centre.mFragments) {
                View v = f.getView();
                androidx.recyclerview.widget.RecyclerView rv = v == null ? null : v.findViewById(R.id.rv_list);
                System.out.println("FRAG " + f.getClass().getSimpleName() + " " + (rv == null || rv.getAdapter() == null ? "no list" : ImSupport.rows(rv)));
            }
        });
    }

    static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { ListView l = find(((ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }
}
