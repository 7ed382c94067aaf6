/*
 * Tests the dynamic lists: deleting one's own dynamic, following a topic link into the topic page,
 * and liking a followed account's dynamic so that it appears among liked ones. setUp gives each
 * test a stub server and a fresh signed-in account. Dynamics are published through DynamicSupport
 * before a list activity is built, so the list loads them when it starts. text reads a row's
 * content after forcing a layout, so that the position can be read as a child view.
 */
package com.dortavio.prinerix.dynamic;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.SCDynamicFriendActivity;
import com.dortavio.prinerix.ui.activity.SCDynamicLikeActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicListTest {
    private StubServer server;
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        uid = DynamicSupport.signIn(server, "138" + System.nanoTime() % 100000000L);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) DynamicSupport.laidOut(list, position).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void deletingOwnDynamicRemovesIt() throws Exception {
        DynamicSupport.publish("keep me", new ArrayList<>());
        DynamicSupport.publish("delete me", new ArrayList<>());
        SCUserDynamicActivity mine = DynamicSupport.myDynamics(uid);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The row is fetched only so the list has loaded; the next assertion shows the newest
        // dynamic comes first.
        TestServer.row(list, 0);
        assertEquals("delete me", text(list, 0));
        TestServer.click(list.getChildAt(0).findViewById(R.id.iv_more));

        ListView menu = LogicDropMenu.getInstance().listView;
        // The first drop-menu entry leads to a confirmation popup, and the delete is sent only
        // after its OK button is tapped.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestServer.click(prompt.getContentView().findViewById(R.id.btn_ok));

        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && "keep me".equals(text(list, 0)));
        // The server must keep exactly one dynamic for this account: the one that was not deleted.
        assertEquals(1, server.table("dynamics").stream().filter(d -> ((Number) d.get("account_id")).longValue() == uid).count());
    }

    @Test
    public void topicLinkOpensTopicDetailListingItsDynamics() throws Exception {
        Topic travel = new Topic();
        travel.setTopic_code(3);
        DynamicSupport.publish("other", new ArrayList<>());
        DynamicSupport.publish("at the sea", Collections.singletonList(travel));
        SCUserDynamicActivity mine = DynamicSupport.myDynamics(uid);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        TextView content = TestServer.row(list, 0).findViewById(R.id.tv_content);
        Spanned spanned = (Spanned) content.getText();
        // The topic link is a ClickableSpan inside the content text; calling the first span's
        // onClick is how the tap is made here.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);

        TopicDetailActivity topic = TestServer.next(mine, TopicDetailActivity.class);
        assertEquals("#旅行", ((TextView) topic.findViewById(io.rong.imkit.R.id.tv_title)).getText().toString());
        RecyclerView topicList = topic.listFragment.mDynamicRv;
        TestServer.waitFor(() -> topicList.getAdapter().getItemCount() > 0);
        // Only the dynamic tagged with topic code 3 belongs to this topic, so the count is exactly
        // one although two were published.
        assertEquals(1, topicList.getAdapter().getItemCount());
        // endsWith allows other text in the row before the published words.
        assertTrue(text(topicList, 0).endsWith("at the sea"));
    }

    @Test
    public void friendsDynamicLikedThereShowsInLikedList() throws Exception {
        long friend = DynamicSupport.publishAs(server, "135" + System.nanoTime() % 100000000L, "friend's day");
        DynamicSupport.publishAs(server, "134" + System.nanoTime() % 100000000L, "stranger's day");
        // The follow is added directly to the stub's follows set as a uid>friend string, so the
        // friend list holds only the friend's dynamic and not the stranger's.
        server.follows.add(uid + ">" + friend);

        SCDynamicFriendActivity friends = Robolectric.buildActivity(SCDynamicFriendActivity.class).setup().get();
        RecyclerView list = friends.dynamicFragment.mDynamicRv;
        View row = TestServer.row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        TestServer.click(row.findViewById(R.id.rl_like));
        TestServer.waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.tv_like)).getText().toString()));

        SCDynamicLikeActivity liked = Robolectric.buildActivity(SCDynamicLikeActivity.class).setup().get();
        RecyclerView likedList = liked.dynamicListFragment.mDynamicRv;
        TestServer.row(likedList, 0);
        assertEquals(1, likedList.getAdapter().getItemCount());
        assertEquals("friend's day", text(likedList, 0));
    }
}
