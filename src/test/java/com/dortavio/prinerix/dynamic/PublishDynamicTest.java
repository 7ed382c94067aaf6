/*
 * Publishes dynamics through the real publish screen against the stub server and follows them to
 * where they appear. A photo dynamic goes into the recommend flow list, a video dynamic joined to
 * a topic goes into that topic's list and detail, and a third dynamic carries a place picked from
 * search. Each test signs in a fresh account, drives the picker and editors with Robolectric
 * shadows, taps submit, waits for the screen to finish, then reads the last row of the server's
 * dynamics table. Uploaded bytes are compared with the stub's object store to show the files
 * themselves reached it.
 */
package com.dortavio.prinerix.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.tlink.prinerix.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    /**
     * These bytes are written to the picked photo file and later compared with the object the
     * server stored.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    @Test
    public void publishedPhotoDynamicShowsInFlowList() throws Exception {
        StubServer server = TestServer.start();
        DynamicSupport.signIn(server, "137" + System.nanoTime() % 100000000L);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        Files.write(photo.toPath(), PNG);

        DynamicFragment page = DynamicSupport.dynamicsPage();
        // The page's flow list has loaded (empty) before the publish, so only its refresh can show the new one.
        TestServer.waitFor(() -> page.recommendFragment.flowFragment.loadingView.getState() == XLoadingView.STATE_EMPTY);
        TestServer.click(page.getView().findViewById(R.id.btn_publish));
        PublishDynamicActivity publish = TestServer.next(page.getActivity(), PublishDynamicActivity.class);

        RecyclerView images = publish.findViewById(R.id.rv_list);
        // The first thumb of the image grid starts the media picker for a result; the test answers
        // that request itself with the file path under Matisse's selection key.
        TestServer.click(TestServer.row(images, 0).findViewById(R.id.iv_thumb));
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        ((EditText) publish.findViewById(R.id.et_content)).setText("sunset at the beach");
        TestServer.click(publish.findViewById(R.id.btn_submit));

        TestServer.waitFor(publish::isFinishing);
        List<Map<String, Object>> dynamics = server.table("dynamics");
        Map<String, Object> stored = dynamics.get(dynamics.size() - 1);
        assertEquals("sunset at the beach", stored.get("daily_desc"));
        String url = String.valueOf(((Map<?, ?>) ((List<?>) stored.get("image_list")).get(0)).get("image_url"));
        // The stored image URL is cut at the bucket name, which gives the key under which the
        // stub's objects map keeps the upload.
        assertArrayEquals(PNG, server.objects.get(url.substring(url.indexOf(StubServer.BUCKET + "/"))));

        RecyclerView flow = page.recommendFragment.flowFragment.mDynamicRv;
        TestServer.waitFor(() -> {
            // laidOut is repeated on each poll so rows added by the refresh are laid out before
            // they are read.
            android.view.View row = DynamicSupport.laidOut(flow, 0);
            return row != null && "sunset at the beach".contentEquals(
                    ((TextView) row.findViewById(io.rong.imkit.R.id.tv_content)).getText());
        });
    }

    @Test
    public void joiningTopicPublishesVideoThatTopicListsAndPlays() throws Exception {
        StubServer server = TestServer.start();
        DynamicSupport.signIn(server, "137" + System.nanoTime() % 100000000L);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The file content only has to exist and be compared after upload; duration and first
        // frame are registered for this path with ShadowMediaMetadataRetriever.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        Topic food = new Topic();
        food.setTopic_code(2);
        food.setTopic_name("美食日记");

        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topic", food)).setup().get();
        TestServer.click(topic.findViewById(R.id.tv_join));
        // The join tap starts the publish screen; its intent is built into a controller here so
        // that newIntent can later be delivered to the same instance.
        Intent join = shadowOf(topic).getNextStartedActivity();
        ActivityController<PublishDynamicActivity> controller = Robolectric.buildActivity(PublishDynamicActivity.class, join).setup();
        PublishDynamicActivity publish = controller.get();
        // The joined topic is ticked once the topic list arrives; the edited clip comes back without it.
        TestServer.waitFor(() -> !publish.topicAdapter.getCheckedTopics().isEmpty());
        TestServer.click(TestServer.row(publish.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_thumb));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip.getPath()))));
        // Picking a video starts a further activity. The test waits for its intent, advances the
        // clock five seconds, and hands the intent back through newIntent as the edited result.
        TestServer.waitFor(() -> shadowOf(publish).peekNextStartedActivity() != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.newIntent(shadowOf(publish).getNextStartedActivity());
        // A non-empty videoTitle marks the edited clip as accepted; only then is text added and
        // the dynamic submitted.
        TestServer.waitFor(() -> !TextUtils.isEmpty(publish.videoTitle));
        ((EditText) publish.findViewById(R.id.et_content)).append("dumplings");
        TestServer.click(publish.findViewById(R.id.btn_submit));
        TestServer.waitFor(publish::isFinishing);

        List<Map<String, Object>> dynamics = server.table("dynamics");
        Map<?, ?> video = (Map<?, ?>) dynamics.get(dynamics.size() - 1).get("video");
        List<Map<String, Object>> videos = server.table("videos");
        Map<String, Object> uploaded = videos.get(videos.size() - 1);
        assertEquals(uploaded.get("video_id"), video.get("video_id"));
        // The video object is keyed vod/ plus the video_id the server assigned, and it must match
        // the clip's bytes.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), server.objects.get("vod/" + uploaded.get("video_id")));

        // The topic screen built at the start of the test is polled until its list holds the new
        // dynamic.
        RecyclerView list = topic.listFragment.mDynamicRv;
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        TestServer.click(TestServer.row(list, 0));
        DynamicDetailActivity detail = TestServer.next(topic, DynamicDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_video).getVisibility());
        // The detail's video must point at the play_url the server recorded for the upload.
        assertEquals(uploaded.get("play_url"), detail.dynamic.getVideo().getFileUrl());
    }

    @Test
    public void placePickedFromSearchIsPublished() throws Exception {
        StubServer server = TestServer.start();
        DynamicSupport.signIn(server, "137" + System.nanoTime() % 100000000L);
        DynamicFragment page = DynamicSupport.dynamicsPage();
        TestServer.click(page.getView().findViewById(R.id.btn_publish));
        PublishDynamicActivity publish = TestServer.next(page.getActivity(), PublishDynamicActivity.class);

        TestServer.click(publish.findViewById(R.id.rl_place));
        // The place tap shows a search dialog, fetched here as the latest dialog.
        POISearchDialog places = (POISearchDialog) ShadowDialog.getLatestDialog();
        places.searchInput.setText("故宫");
        // Typing the query triggers a search, and exactly one result is expected from the stub.
        TestServer.waitFor(() -> places.adapter.getItemCount() == 1);
        TestServer.click(TestServer.row(places.recyclerView, 0));
        assertEquals("故宫博物院", publish.mPlaceTv.getText().toString());
        // Picking the result fills the place text and dismisses the dialog.
        assertFalse(places.isShowing());

        ((EditText) publish.findViewById(R.id.et_content)).setText("history day");
        TestServer.click(publish.findViewById(R.id.btn_submit));
        TestServer.waitFor(publish::isFinishing);
        List<Map<String, Object>> dynamics = server.table("dynamics");
        // The picked place name is sent to the server as daily_city.
        assertEquals("故宫博物院", dynamics.get(dynamics.size() - 1).get("daily_city"));
    }
}
