/*
 * Shows one user's answers to three questions. onCreate reads a serialized SCAnswer from the
 * "answer" intent extra. loadAnswer then shows the avatar and requests the full answer detail by
 * answer id. The send button resolves an account id, from the answer itself or else from the first
 * entry of answerList, and requests that account's details. The quit button finishes the activity.
 * Both buttons are bound through ButterKnife's @OnClick.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener.SCUserAnswersBackListener;
import app.ui.listener.SCUserAnswersConversationResponse;
import app.ui.listener.SCUserAnswersLoadResponse;

import java.util.ArrayList;
import java.util.List;

public class SCUserAnswersActivity extends BaseActivity {

    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.bg_view)
    public RelativeLayout mBgView;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.tv_nickname)
    public TextView mNickNameTv;
    @BindView(R.id.rl_question_1)
    public RelativeLayout mQuestion1Rl;
    @BindView(R.id.tv_question_1)
    public TextView mQuestion1Tv;
    @BindView(R.id.et_question1)
    public EditText mQuestion1Et;
    @BindView(R.id.rl_question_2)
    public RelativeLayout mQuestion2Rl;
    @BindView(R.id.tv_question_2)
    public TextView mQuestion2Tv;
    @BindView(R.id.et_question2)
    public EditText mQuestion2Et;
    @BindView(R.id.rl_question_3)
    public RelativeLayout mQuestion3Rl;
    @BindView(R.id.tv_question_3)
    public TextView mQuestion3Tv;
    @BindView(R.id.et_question3)
    public EditText mQuestion3Et;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;

    public SCAnswer answer;
    public List<SCAnswer> answerList;

    public void initView() {
        mBackIv.setOnClickListener(new SCUserAnswersBackListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_user_answers);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
        XStatusBar.setDarkMode(this);
        try {
            // A wrongly typed extra is swallowed here; in onCreate answer then stays null, and
            // loadAnswer returns without loading anything.
            answer = (SCAnswer) getIntent().getSerializableExtra("answer");
        } catch (Exception err) {
        }
        initView();
        loadAnswer();
    }

    private void loadAnswer() {
        // With no answer nothing is fetched and answerList stays null, which onSend also treats as
        // nothing to send.
        if (answer == null) {
            return;
        }
        if (answerList == null) {
            answerList = new ArrayList<>();
        }
        // The placeholder shows until the avatar bitmap arrives; the avatar URL is wrapped in
        // MyGlideUrl before loading.
        Glide.with(this).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(answer.getAvatar())).into(mHeadIv);
        BTSweet.getInstance().fetchAnswerDetail(answer.getAnswer_id(), new SCUserAnswersLoadResponse(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_quit)
    public void onQuit(View view) {
        finish();
    }

    @OnClick(R.id.btn_send)
    public void onSend(View view) {
        // Ignores a tap that NoDoubleClickUtils reports as a double click, so one press sends one
        // request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (answer == null) {
            return;
        }
        long accountId = answer.getAccount_id();
        // A non-positive account id on the answer falls back to the first list entry. For example,
        // with account_id 0 and answerList holding one entry with account 42, fetchDetail is
        // called with 42.
        if (accountId <= 0) {
            // If the list is null or empty, there is no account to fall back on and the tap is
            // dropped.
            if (answerList == null || answerList.size() <= 0) {
                return;
            }
            accountId = answerList.get(0).getAccount_id();
        }
        // The resolved id is also passed to the response object, so the callback has it when it
        // runs.
        BTSweet.getInstance().fetchDetail(accountId, new SCUserAnswersConversationResponse(this, accountId));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only the answer field is replaced; loadAnswer is not called, so the screen keeps
            // showing what it loaded before.
            answer = (SCAnswer) getIntent().getSerializableExtra("answer");
        } catch (Exception err) {
        }
    }

    /**
     * Returns the raw list, or null if loadAnswer returned early.
     */
    public static List getAnswerList(SCUserAnswersActivity activity) {
        return activity.answerList;
    }

}
