/*
 * Checks the detail screen of a dynamic: liking, commenting, replying and the collapsing header,
 * each verified on screen and in the stub server's dynamics and comments tables. setUp starts the
 * server, signs in a fresh account and publishes one text dynamic, so openDetail always finds a
 * first row to tap in the user's own list. send types into the comment input dialog of the
 * detail's comment fragment and confirms. It asserts the dialog is already showing, so a tap that
 * opens the dialog must come first.
 */
package com.dortavio.prinerix.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {
    private StubServer server;
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The phone number mixes in System.nanoTime so each run registers a distinct account; the
        // modulo keeps the part after the prefix to at most eight digits.
        uid = DynamicSupport.signIn(server, "139" + System.nanoTime() % 100000000L);
        DynamicSupport.publish("morning run", new ArrayList<>());
    }

    private DynamicDetailActivity openDetail() throws Exception {
        SCUserDynamicActivity mine = DynamicSupport.myDynamics(uid);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        TestServer.click(TestServer.row(list, 0));
        return TestServer.next(mine, DynamicDetailActivity.class);
    }

    private void send(DynamicDetailActivity detail, String text) {
        InputTextMsgDialog dialog = detail.commentFragment.inputDialog;
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        TestServer.click(dialog.findViewById(R.id.iv_confirm));
    }

    @Test
    public void likeAndCommentAreStoredAndShown() throws Exception {
        DynamicDetailActivity detail = openDetail();
        TextView likes = detail.findViewById(R.id.tv_like);
        assertEquals("0", likes.getText().toString());
        assertFalse(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().isEmpty());

        TestServer.click(detail.findViewById(R.id.rl_like));
        TestServer.waitFor(() -> "1".equals(likes.getText().toString()));
        // The newest dynamic is the last row of the table, here the one published in setUp, and
        // its diggers field must now contain this account's id.
        Map<String, Object> stored = server.table("dynamics").get(server.table("dynamics").size() - 1);
        assertTrue(String.valueOf(stored.get("diggers")).contains(String.valueOf(uid)));

        TestServer.click(detail.findViewById(R.id.rl_comment_edit));
        send(detail, "nice one");
        RecyclerView comments = detail.commentFragment.mListRv;
        View row = TestServer.row(comments, 0);
        TextView content = row.findViewById(io.rong.imkit.R.id.tv_content);
        TestServer.waitFor(() -> "nice one".equals(content.getText().toString()));
        assertFalse(((TextView) row.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        List<Map<String, Object>> stored2 = server.table("comments");
        assertEquals("nice one", stored2.get(stored2.size() - 1).get("comment"));
        // The comment counter is polled like the row text rather than asserted at once.
        TestServer.waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_comment)).getText().toString()));

        // collapsing the header reaches DynamicDetailOffsetListener: the title gives way to the author's bar
        assertEquals(View.GONE, detail.mTopRl.getVisibility());
        // Passing false for animate collapses the bar immediately; the visibility change still
        // arrives through the offset listener, hence the wait.
        detail.mAppBar.setExpanded(false, false);
        TestServer.waitFor(() -> detail.mTopRl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.mTitleTv.getVisibility());
    }

    @Test
    public void replyShowsUnderItsComment() throws Exception {
        DynamicDetailActivity detail = openDetail();
        TestServer.click(detail.findViewById(R.id.rl_comment_edit));
        send(detail, "first!");
        RecyclerView comments = detail.commentFragment.mListRv;
        // Waiting for exactly one first-level comment makes sure the row tapped next belongs to
        // the new comment.
        TestServer.waitFor(() -> detail.commentFragment.comment1stBeans.size() == 1);

        TestServer.click(TestServer.row(comments, 0).findViewById(R.id.rl_group));
        send(detail, "thanks");
        TestServer.waitFor(() -> {
            // laidOut forces a tall layout so the row and its nested reply views exist before they
            // are inspected.
            ViewGroup replies = DynamicSupport.laidOut(comments, 0).findViewById(R.id.verticalCommentLayout);
            return replies.getVisibility() == View.VISIBLE && replies.getChildCount() > 0
                    && "thanks".contentEquals(((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText());
        });
        List<Map<String, Object>> stored = server.table("comments");
        Map<String, Object> reply = stored.get(stored.size() - 1);
        assertEquals("thanks", reply.get("comment"));
        // The reply is the last stored comment and its parent comment is the one before it, so the
        // reply's parent must equal that row's comment_id.
        assertEquals(stored.get(stored.size() - 2).get("comment_id"), reply.get("parent"));
    }
}
