/*
 * Covers the main screen's dynamics page. The all-topics entry lists the server's topics and opens
 * a topic's detail. Without a signed-in account, the publish button, the all-topics entry and the
 * fourth topic chip each start the login screen instead.
 */
package com.dortavio.prinerix.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.TopicActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dynamics page of the main screen: its all-topics entries and the sign-in they need. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPageTest {

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void allTopicsListsServerTopicsAndRowOpensItsDetail() throws Exception {
        StubServer server = TestServer.start();
        DynamicSupport.signIn(server, "136" + System.nanoTime() % 100000000L);
        DynamicFragment page = DynamicSupport.dynamicsPage();
        // Tapping the current (recommend) tab again folds its header back.
        TestServer.click(((ViewGroup) page.mTabLayout.getChildAt(0)).getChildAt(0));
        TestServer.click(page.getView().findViewById(R.id.rl_all_topic));
        TopicActivity topics = TestServer.next(page.getActivity(), TopicActivity.class);
        RecyclerView list = topics.mTopicRv;
        // Fetching row 2 waits until the third topic is present; the stub server supplies exactly
        // three.
        TestServer.row(list, 2);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("#旅行", text(list.getChildAt(2)));

        TestServer.click(list.getChildAt(1));
        TopicDetailActivity detail = TestServer.next(topics, TopicDetailActivity.class);
        assertEquals("#美食日记", ((TextView) detail.findViewById(io.rong.imkit.R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutAccountPublishAndAllTopicsOpenLogin() throws Exception {
        // No sign-in happens here, so the app has no account and every entry tapped below should
        // lead to login.
        TestServer.start();
        DynamicFragment page = DynamicSupport.dynamicsPage();
        Activity main = page.getActivity();
        RecyclerView chips = page.recommendFragment.topicRv;
        View all = TestServer.row(chips, 3);
        for (View entry : new View[]{page.getView().findViewById(R.id.btn_publish),
                page.getView().findViewById(R.id.rl_all_topic), all}) {
            TestServer.click(entry);
            // getNextStartedActivity consumes each intent, so every pass of the loop checks only
            // what its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
