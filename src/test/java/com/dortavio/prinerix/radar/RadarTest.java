package com.dortavio.prinerix.radar;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.EditText;

import com.anbetter.danmuku.model.DanMuModel;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import io.rong.message.TextMessage;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private static DanMuModel danmaku(RadarListFragment page, String text) {
        for (DanMuModel model : page.mDanMuContainerRoom.getDanMus()) {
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
        TestServer.waitFor(() -> radar.fragments != null && radar.fragments.size() > 1);
        radar.mViewPager.setCurrentItem(1);
        RadarSupport.settle();

        radar.rootView.findViewById(R.id.iv_publish).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("anyone up for a walk");
        input.findViewById(R.id.iv_confirm).performClick();

        RadarListFragment second = (RadarListFragment) radar.fragments.get(1);
        RadarSupport.waitRunning(() -> shows(second, "anyone up for a walk"));
        assertEquals(2L, ((Number) server.table("posts").get(server.table("posts").size() - 1).get("interest_code")).longValue());
    }

    @Test
    public void replyToPostOpensAnonymousChatHoldingThePost() throws Exception {
        long alice = RadarSupport.signIn(server, "alice");
        long post = 900000 + alice;
        server.table("posts").add(new java.util.HashMap<>(java.util.Map.of("post_id", post, "account_id", alice,
                "interest_code", 1L, "posts", "who likes jazz?", "created_at", "2026-12-15 10:00:00")));
        RadarSupport.signIn(server, "bob");
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_RADAR);
        RadarFragment radar = (RadarFragment) main.fragments.get(MainActivity.PAGE_RADAR);
        TestServer.waitFor(() -> radar.fragments != null && radar.fragments.size() > 0);
        RadarListFragment first = (RadarListFragment) radar.fragments.get(0);
        RadarSupport.waitRunning(() -> danmaku(first, "who likes jazz?") != null);

        DanMuModel model = danmaku(first, "who likes jazz?");
        float x = model.x + model.width / 2, y = model.y + model.height / 2;
        first.mDanMuContainerRoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.mDanMuContainerRoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView content = dialog.getContentView().findViewById(R.id.tv_content);
        TestServer.waitFor(() -> "who likes jazz?".contentEquals(content.getText()));
        dialog.getContentView().findViewById(R.id.tv_reply).performClick();

        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(1, server.table("postChats").stream().filter(c -> ((Number) c.get("post_id")).longValue() == post).count());
        ConversationAnonymousActivity screen = Robolectric.buildActivity(ConversationAnonymousActivity.class, chat).setup().get();
        RongAnonymousMessageListAdapter list = screen.fragment.getMessageAdapter();
        TestServer.waitFor(() -> list.getCount() > 0);
        TextMessage first1 = (TextMessage) list.getItem(0).getContent();
        assertEquals("who likes jazz?", first1.getContent());
        assertEquals(String.valueOf(alice), list.getItem(0).getSenderUserId());
    }
}
