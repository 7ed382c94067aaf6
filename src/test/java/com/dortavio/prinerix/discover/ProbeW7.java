package com.dortavio.prinerix.discover;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.ui.activity.*;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeW7 {
    @Test
    public void friends() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000731", 1);
        long her = DiscoverSupport.add(server, "13800000732", 2);
        server.likes.add(him + ">" + her);
        server.likes.add(her + ">" + him);
        DiscoverSupport.signIn(server, him);
        SCMyFriendActivity a = Robolectric.buildActivity(SCMyFriendActivity.class).setup().get();
        View row = DiscoverSupport.row(a.mUserRv, 0);
        System.out.println("NAME " + ((TextView) row.findViewById(R.id.tv_name)).getText());
        DiscoverSupport.click(row);
        System.out.println("NEXT " + shadowOf(a).getNextStartedActivity());
        DiscoverSupport.click(row.findViewById(R.id.tv_chat));
        System.out.println("NEXT " + shadowOf(a).getNextStartedActivity());
        DiscoverSupport.click(row.findViewById(R.id.tv_break));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POP " + p);
        ((PromptWindow) p).getOkButton().performClick();
        TestServer.waitFor(() -> !server.likes.contains(him + ">" + her));
        TestServer.waitFor(() -> a.userAdapter.getItemCount() == 0);
    }

    @Test
    public void userDynamic() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000741", 1);
        long her = DiscoverSupport.add(server, "13800000742", 2);
        DiscoverSupport.signIn(server, him);
        SCUserDynamicActivity a = Robolectric.buildActivity(SCUserDynamicActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("DYN ok");
    }

    @Test
    public void userDetailFromChat() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000751", 1);
        long her = DiscoverSupport.add(server, "13800000752", 2);
        DiscoverSupport.signIn(server, him);
        SCUserDetailActivity a = Robolectric.buildActivity(SCUserDetailActivity.class,
                new Intent().putExtra("uid", String.valueOf(her)).putExtra("position", -1)).setup().get();
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("SCUD ok");
    }

    @Test
    public void likeBack() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000761", 1);
        long her = DiscoverSupport.add(server, "13800000762", 2);
        DiscoverSupport.signIn(server, her);
        java.util.List<com.dortavio.prinerix.trans.data.SCAnswer> l = new java.util.ArrayList<>();
        com.dortavio.prinerix.trans.data.SCAnswer an = new com.dortavio.prinerix.trans.data.SCAnswer();
        an.setQuestion_id(5); an.setAnswer("hello");
        l.add(an);
        boolean[] d = {false};
        BTSweet.getInstance().submitAnswers(him, l, (e, m, v) -> d[0] = true);
        TestServer.waitFor(() -> d[0]);
        DiscoverSupport.signIn(server, him);
        SCAnswersActivity answers = Robolectric.buildActivity(SCAnswersActivity.class).setup().get();
        View row = DiscoverSupport.row(answers.mUserRv, 0);
        DiscoverSupport.click(row);
        SCUserAnswersActivity detail = DiscoverSupport.next(answers, SCUserAnswersActivity.class);
        TestServer.waitFor(() -> "hello".contentEquals(detail.mQuestion1Et.getText()));
        DiscoverSupport.click(detail.findViewById(R.id.btn_send));
        TestServer.waitFor(() -> server.likes.contains(him + ">" + her));
        System.out.println("LIKEBACK next " + shadowOf(detail).getNextStartedActivity() + " finishing " + detail.isFinishing());
    }

    @Test
    public void blockFromDynamics() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000771", 1);
        long her = DiscoverSupport.add(server, "13800000772", 2);
        DiscoverSupport.signIn(server, him);
        SCUserDynamicActivity a = Robolectric.buildActivity(SCUserDynamicActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();
        TestServer.waitFor(() -> a.userInfo != null);
        DiscoverSupport.click(a.mMoreIv);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        com.dortavio.prinerix.uilogic.LogicDropMenu.getInstance().listView.performItemClick(null, 0, 0);
        TestServer.waitFor(() -> server.blacks.contains(him + ">" + her));
        System.out.println("BLOCK ok");
    }

    @Test
    public void followAndAlbum() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000781", 1);
        long her = DiscoverSupport.add(server, "13800000782", 2);
        server.table("media").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", 555L, "account_id", her, "media_type", 1,
                "image_url", "http://127.0.0.1/x.jpg", "is_private", true, "media_status", 1)));
        DiscoverSupport.signIn(server, him);
        UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();
        TestServer.waitFor(() -> UserDetailActivity.getUserInfo(a) != null);
        DiscoverSupport.click(a.findViewById(R.id.btn_follow));
        TestServer.waitFor(() -> server.follows.contains(him + ">" + her));
        System.out.println("FOLLOW ok");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("frag " + a.getSupportFragmentManager().getFragments());
        com.dortavio.prinerix.ui.fragment.UserDetailFragment f = null;
        for (androidx.fragment.app.Fragment x : a.getSupportFragmentManager().getFragments())
            if (x instanceof com.dortavio.prinerix.ui.fragment.UserDetailFragment) f = (com.dortavio.prinerix.ui.fragment.UserDetailFragment) x;
        System.out.println("UDF " + f);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        f.onPhoto(null);
        MediaActivity album = DiscoverSupport.next(a, MediaActivity.class);
        View row = DiscoverSupport.row(album.pictureFragment.mMediaRv, 0);
        System.out.println("LOCK " + row.findViewById(R.id.iv_lock).getVisibility() + " mask " + row.findViewById(R.id.rl_mask).getVisibility());
        DiscoverSupport.click(row);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POP " + p + " dlg " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        com.dortavio.prinerix.ui.dialog.PhotoViewDialog pv = (com.dortavio.prinerix.ui.dialog.PhotoViewDialog) p;
        Thread.sleep(500); org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("VIEW vis " + pv.viewPhotoText.getVisibility() + " vip " + pv.depositVipText.getVisibility() + " text " + pv.contentText.getText());
        server.user(him).put("owner_type", 2);
        DiscoverSupport.signIn(server, him);
        pv.dismiss();
        DiscoverSupport.click(row);
        pv = (com.dortavio.prinerix.ui.dialog.PhotoViewDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final com.dortavio.prinerix.ui.dialog.PhotoViewDialog pv2 = pv;
        TestServer.waitFor(() -> pv2.viewPhotoText.getVisibility() == View.VISIBLE);
        DiscoverSupport.click(pv.viewPhotoText);
        TestServer.waitFor(() -> !pv2.isShowing());
        final MediaActivity al = album;
        TestServer.waitFor(() -> { try { View r = DiscoverSupport.row(al.pictureFragment.mMediaRv, 0); return r.findViewById(R.id.iv_unlock).getVisibility() == View.VISIBLE; } catch (Exception e) { throw new RuntimeException(e);} });
        System.out.println("UNLOCKED ok");
    }
}
