/*
 * Runs one question-and-answer round against a stub server under Robolectric. One account submits
 * a question through BTSweet, the other opens her profile and answers it, and the first account
 * then sees the answer in a list screen and a detail screen. DiscoverSupport.signIn switches the
 * signed-in account between the two, so each screen loads data for whichever account signed in
 * last. Server effects are checked in the stub's answers table through answersTo.
 */
package com.dortavio.prinerix.discover;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SweetAnswerTest {

    /**
     * He answers her question from her profile (opened from an avatar): a blank answer is refused,
     * a written one is stored and she reads it in her answers list (chat tab) and its detail.
     */
    @Test
    public void answerToQuestionReachesServerAndShowsForThatUser() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000701", 1);
        long her = DiscoverSupport.add(server, "13800000702", 2);

        DiscoverSupport.signIn(server, her);
        SCQuestion q = new SCQuestion();
        q.setQuestion_code(1);
        q.setQuestion("周末做什么？");
        // The submit callback runs asynchronously, so a one-element array acts as a flag the
        // lambda can set and waitFor can poll.
        boolean[] set = {false};
        BTSweet.getInstance().submitQuestions(Collections.singletonList(q), (e, m, v) -> set[0] = true);
        TestServer.waitFor(() -> set[0]);

        DiscoverSupport.signIn(server, him);
        SCUserDetailUpdateActivity profile = Robolectric.buildActivity(SCUserDetailUpdateActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();
        // Waiting for the loaded user name makes sure the profile data has arrived before the
        // question icon's visibility is asserted.
        TestServer.waitFor(() -> profile.tvUserName.getText().toString().startsWith("w7"));
        assertEquals(View.VISIBLE, profile.ivViewQuestion.getVisibility());
        TestServer.click(profile.ivViewQuestion);
        SCUserQuestionsActivity questions = TestServer.next(profile, SCUserQuestionsActivity.class);
        TestServer.waitFor(() -> "周末做什么？".contentEquals(questions.mQuestion1Tv.getText()));
        // A whitespace-only answer must be refused: the activity stays open, and the single-row
        // count below confirms it never reached the server.
        questions.mQuestion1Et.setText("  ");
        TestServer.click(questions.findViewById(R.id.btn_send));
        assertFalse(questions.isFinishing());
        questions.mQuestion1Et.setText("爬山");
        TestServer.click(questions.findViewById(R.id.btn_send));
        TestServer.waitFor(() -> !answersTo(server, her).isEmpty());
        assertEquals(1, answersTo(server, her).size());
        assertEquals("爬山", answersTo(server, her).get(0).get("answer"));

        DiscoverSupport.signIn(server, her);
        SCAnswersActivity answers = Robolectric.buildActivity(SCAnswersActivity.class).setup().get();
        View row = TestServer.row(answers.mUserRv, 0);
        assertEquals("爬山", ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals("周末做什么？", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        TestServer.click(row);
        SCUserAnswersActivity detail = TestServer.next(answers, SCUserAnswersActivity.class);
        TestServer.waitFor(() -> "爬山".contentEquals(detail.mQuestion1Et.getText()));
        assertEquals("周末做什么？", detail.mQuestion1Tv.getText().toString());
    }

    /**
     * Keeps only the stub's answers rows whose to_id equals uid; the cast through Number and
     * longValue lets the comparison work whatever boxed numeric type the table holds.
     */
    private static List<Map<String, Object>> answersTo(StubServer server, long uid) {
        return server.table("answers").stream()
                .filter(a -> ((Number) a.get("to_id")).longValue() == uid).collect(Collectors.toList());
    }
}
