package com.dortavio.prinerix.im;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    @Test
    public void systemAnswerPushTapOpensAnswers() throws Exception {
        StubServer server = TestServer.start();
        String phone = ImSupport.newPhone();
        server.addAccount("+86 " + phone, "secret123", 1, "Ann");
        ImSupport.login(phone);
        Application app = RuntimeEnvironment.getApplication();
        // Clears starts recorded during login, so the next started activity can only come from the
        // broadcast.
        shadowOf(app).clearNextStartedActivities();

        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName())
                .putExtra("conversationType", "system").putExtra("targetId", "3001").putExtra("senderId", "3001")
                .putExtra("objectName", "RC:TxtMsg"));
        // Receivers run on the main looper, so it must be idled before any start is recorded.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SCAnswersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void conversationLinkOpensChatOverMain() throws Exception {
        StubServer server = TestServer.start();
        String ann = ImSupport.newPhone();
        server.addAccount("+86 " + ann, "secret123", 1, "Ann");
        long bea = server.addAccount("+86 " + ImSupport.newPhone(), "secret123", 2, "Bea");
        ImSupport.loginController(ann).pause().stop().destroy();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.tlink.prinerix/conversation/private?targetId=" + bea));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        // The most recent start comes first: the chat, started above the main screen.
        Intent chat = shadowOf(splash).getNextStartedActivity();
        // The second start taken off the queue is the earlier one, the main screen.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of throwing.
        assertEquals(3, main.getIntExtra("main_page", 0));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The title fills in asynchronously once Bea's user info loads, and contentEquals compares
        // the CharSequence directly.
        TestServer.waitFor(() -> "Bea".contentEquals(conversation.mTitleTv.getText()));
        assertEquals(String.valueOf(bea), ConversationActivity.getTargetId(conversation));
    }
}
