/*
 * Shows a user's avatar and nickname taken from UserInfo and lets the viewer answer up to three
 * questions. onCreate and onNewIntent read a list position and a UserInfo from the intent.
 * loadProfile then fills the header and asks BTSweet for the questions, passing the activity to
 * SCQuestionsResponse. onSend collects the non-empty trimmed answers, pairs each with the id read
 * from its EditText's tag, and submits them. onQuit reports the position and user to LogicDiscover
 * before finishing.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener.UserQuestionsBackClick;
import app.ui.listener.SCQuestionsResponse;
import app.ui.listener.SurveySendResponse;

import java.util.ArrayList;
import java.util.List;

public class SCUserQuestionsActivity extends BaseActivity {
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    @BindView(R.id.bg_view)
    public RelativeLayout mBgView;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;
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


    /**
     * Index taken from the intent, 0 by default, and handed back unchanged to notifyUserRemoved in
     * onQuit.
     */
    public int position = 0;
    /**
     * Null when the intent carries no user_info, in which case loadProfile does nothing.
     */
    public UserInfo userInfo;

    public static int getPosition(SCUserQuestionsActivity scUserQuestionsActivity) {
        return scUserQuestionsActivity.position;
    }

    public static UserInfo getUserInfo(SCUserQuestionsActivity scUserQuestionsActivity) {
        return scUserQuestionsActivity.userInfo;
    }

    /**
     * Loads the avatar with a placeholder until the image arrives, sets the nickname, and requests
     * the questions using the account id converted to a string.
     */
    private void loadProfile() {
        // 边界检测
        if (userInfo == null) {
            return;
        }
        ((RequestBuilder) Glide.with(this).asBitmap().placeholder(R.drawable.ic_header))
                .load(new MyGlideUrl(userInfo.getAvatar_300())).into(mHeadIv);
        mNickNameTv.setText(userInfo.getAccount_name());

        BTSweet.getInstance().fetchQuestions(Long.toString(userInfo.getAccount_id()), new SCQuestionsResponse(this));
    }

    public void initView() {
        mBackIv.setOnClickListener(new UserQuestionsBackClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_user_questions);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
        XStatusBar.setLightMode(this);
        // A failure while reading the extras is swallowed; position then keeps 0 and userInfo
        // keeps its previous value.
        try {
            position = getIntent().getIntExtra("position", 0);
            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }
        initView();

        loadProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新获参
        try {
            // Both values are replaced. A new intent without user_info therefore makes userInfo
            // null and skips loadProfile, so the views keep their earlier content.
            position = intent.getIntExtra("position", 0);
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }
        loadProfile();
    }

    @OnClick(2131296653)
    public void onQuit(View view) {
        // The stored position and user are reported before the screen closes.
        LogicDiscover.getInstance().notifyUserRemoved(position, userInfo);
        this.finish();
    }

    /**
     * 发送回答
     */
    @OnClick(2131296654)
    public void onSend(View view) {
        // 过滤重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // Each answer is trimmed. The send is refused with an error toast only when all three are
        // empty, so a single answer is enough.
        String answerContent1 = mQuestion1Et.getText().toString().trim();
        String answerContent2 = mQuestion2Et.getText().toString().trim();
        String answerContent3 = mQuestion3Et.getText().toString().trim();
        if(TextUtils.isEmpty(answerContent1) && TextUtils.isEmpty(answerContent2) && TextUtils.isEmpty(answerContent3)){
            XToast.error("请至少回答一个问题");
            return;
        }

        //问题id
        long questionId1 = 0;
        long questionId2 = 0;
        long questionId3 = 0;
        if (mQuestion1Et.getTag() != null) {
            questionId1 = (long)mQuestion1Et.getTag();
        }
        if (mQuestion2Et.getTag() != null) {
            questionId2 = (long)mQuestion2Et.getTag();
        }
        if (mQuestion3Et.getTag() != null) {
            questionId3 = (long)mQuestion3Et.getTag();
        }

        //回答的问题和答案
        List<SCAnswer> answers = new ArrayList<>();
        if (!TextUtils.isEmpty(answerContent1.trim())) {
            SCAnswer scAnswer = new SCAnswer();
            scAnswer.setQuestion_id(questionId1);
            scAnswer.setAnswer(answerContent1);
            answers.add(scAnswer);
        }
        if (!TextUtils.isEmpty(answerContent2.trim())) {
            SCAnswer scAnswer = new SCAnswer();
            scAnswer.setQuestion_id(questionId2);
            scAnswer.setAnswer(answerContent2);
            answers.add(scAnswer);
        }
        if (!TextUtils.isEmpty(answerContent3.trim())) {
            SCAnswer scAnswer = new SCAnswer();
            scAnswer.setQuestion_id(questionId3);
            scAnswer.setAnswer(answerContent3);
            answers.add(scAnswer);
        }

        // Sent with the account id from userInfo; the result goes to SurveySendResponse along with
        // this activity.
        BTSweet.getInstance().submitAnswers(userInfo.getAccount_id(), answers, new SurveySendResponse(this));
    }
}
