/*
 * Seeds two videos, signs in a viewer and likes one through BTAccount before any screen exists. It
 * then goes from the me tab of MainActivity to the liked-videos screen, checks that only the liked
 * video is listed, and checks that tapping it opens VideoListActivity.
 */
package com.dortavio.prinerix.video;

import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.VideoILikeActivity;
import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "Videos I liked", opened from the "me" tab: the liked videos come from the server and open the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoILikeTest {
    @Test
    public void likedVideoIsListedAndOpensThePlayer() throws Exception {
        StubServer server = TestServer.start();
        long author = server.addAccount("+86 13900000931", "secret123", 2, "author");
        String liked = VideoSupport.addVideo(server, author, "liked one");
        VideoSupport.addVideo(server, author, "not liked");
        VideoSupport.signIn(server, "+86 13900000932", 1);
        // A one-element array lets the lambda set the flag; waitFor polls it until the like
        // callback has run.
        boolean[] done = {false};
        BTAccount.getInstance().submitVideoDigg(liked, 1, (e, m, v) -> done[0] = true);
        TestServer.waitFor(() -> done[0]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabTvs[MainActivity.PAGE_ME].performClick();
        // Runs queued main-thread work so the me fragment is attached before its view is searched.
        ShadowLooper.idleMainLooper();
        ((UserFragment) main.fragments.get(MainActivity.PAGE_ME)).rootView.findViewById(R.id.tv_like).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built from the intent the tap really started, so its extras are the app's own.
        VideoILikeActivity likes = Robolectric.buildActivity(VideoILikeActivity.class, next).setup().get();
        TestServer.waitFor(() -> likes.adapter.getItemCount() == 1);

        // Measuring and laying out by hand gives the recycler a size, so it creates the holder for
        // position 0; without a layout, findViewHolderForAdapterPosition returns null.
        likes.mVideoRv.measure(0, 0);
        likes.mVideoRv.layout(0, 0, 1080, 1920);
        likes.mVideoRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(likes).getNextStartedActivity().getComponent().getClassName());
    }
}
