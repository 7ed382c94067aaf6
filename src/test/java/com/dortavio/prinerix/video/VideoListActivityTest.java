/*
 * Checks that VideoListActivity plays the list it is handed, starting at the given position.
 * Videos are fetched from the stub server through BTMarket, put into the LogicDataHolder
 * singleton, and the activity is then started with a "position" extra.
 */
package com.dortavio.prinerix.video;

import android.content.Intent;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.uilogic.LogicDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Test
    public void playsTheHandedListFromTheGivenPosition() throws Exception {
        StubServer server = TestServer.start();
        long author = server.addAccount("+86 13900000011", "secret123", 2, "author");
        VideoSupport.addVideo(server, author, "a");
        String second = VideoSupport.addVideo(server, author, "b");
        VideoSupport.addVideo(server, author, "c");
        VideoSupport.signIn(server, "+86 13900000012", 1);
        List<VideoBean> videos = new ArrayList<>();
        // The callback appends each page it gets; the wait needs all three seeded videos.
        BTMarket.getInstance().fetchNearbyVideos(0, 0, 1, "", (code, msg, data) -> videos.addAll(data));
        TestServer.waitFor(() -> videos.size() >= 3);

        // As the openers (VideoThumbClickListener, MediaAdapter) hand it over.
        LogicDataHolder.getInstance().setVideos(videos);
        // Position 1 selects the second of the three, whose id is held in second.
        Intent intent = new Intent().putExtra("position", 1);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // Waits until the player reports that video as current; it must then also be in the
        // started state.
        TestServer.waitFor(() -> second.equals(activity.mVideoPlayView.videoListView.player.getCurrentUid()));

        assertEquals(IPlayer.started, activity.mVideoPlayView.videoListView.player.getPlayerState());
        assertEquals(second, activity.mVideoPlayView.getCurrentUid());
    }
}
