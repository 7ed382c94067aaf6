/*
 * Shows a list of reward tasks in a vertical RecyclerView and routes a tapped task to another
 * screen or action based on its numeric task id. onCreate inflates the layout and binds the views,
 * then initView wires the retry and back listeners, sets up the adapter and starts loadTasks,
 * whose results arrive in RewardTaskListResponse. Each handled id from 1 to 9 finishes this
 * activity after dispatching, and other ids leave it open.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Task;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.TaskAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicJump;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import app.ui.listener.RewardTaskListResponse;
import app.ui.listener.RewardCenterRefreshListener;
import app.ui.listener.RewardCenterCloseListener;

import java.util.ArrayList;
import java.util.List;

public class RewardCenterActivity extends SwipeBaseActivity implements TaskAdapter.ITaskListener {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.rv_list)
    public RecyclerView mTaskRv;

    public XLoadingView loadingView;
    public List<Task> taskList;
    public TaskAdapter taskAdapter;

    /**
     * loadTasks resets page to 0; the code here never passes page or pageSize to fetchTasks.
     */
    public int page = 0;
    public int pageSize = 10;

    // Accessors used by the callback classes
    public static List getTaskList(RewardCenterActivity activity) {
        return activity.taskList;
    }

    public static TaskAdapter getTaskAdapter(RewardCenterActivity activity) {
        return activity.taskAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new RewardCenterRefreshListener(this));
        mBackIv.setOnClickListener(new RewardCenterCloseListener(this));

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mTaskRv.setLayoutManager(recyclerLayoutManager);
        mTaskRv.setItemAnimator(new DefaultItemAnimator());
        mTaskRv.setFocusableInTouchMode(false);

        // The adapter is created once and reused if initView runs again, so a repeated call does
        // not replace it.
        if (null == taskAdapter) {
            taskAdapter = new TaskAdapter(this, this);
        }
        mTaskRv.setAdapter(taskAdapter);

        loadingView.showLoading();
        loadTasks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind, and bind must come before
        // initView, which dereferences mBackIv and mTaskRv.
        setContentView(R.layout.activity_reward_center);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadTasks() {
        // taskList is created only when null and is kept across reloads, so a reload never exposes
        // a null list through getTaskList.
        if (null == taskList) {
            taskList = new ArrayList<>();
        }
        page = 0;
        BTAccount.getInstance().fetchTasks(new RewardTaskListResponse(this));
    }

    /**
     * Ignores a null task. Ids 1 and 2 open the account's own MediaActivity on page 0 or 1, 3
     * opens UserInfoActivity, 4 reloads the account config, 5 calls startPaomian on the top
     * activity, 6 and 7 both open the invite page, 8 opens the wallet and 9 calls notifyJump with
     * 3. Any other id does nothing.
     */
    @Override
    public void onTaskClick(Task task) {
        if (null == task) {
            return;
        }
        long taskId = task.getTask_id();
        if (taskId == 1) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                UserInfo userInfo = new UserInfo();
                // The UserInfo extra is a new object filled by writing the Account to JSON and
                // reading it back, not the Account itself.
                userInfo.fromJson(account.toJson());
                Intent intent = new Intent(this, MediaActivity.class);
                intent.putExtra("page", 0);
                // The account id is passed as a decimal string; for example, 12345 becomes
                // "12345".
                intent.putExtra("uid", Long.toString(account.getAccount_id()));
                intent.putExtra("user_info", userInfo);
                startActivity(intent);
            }
            // finish runs even when getAccount returns null, so the tap then only closes this
            // screen.
            finish();
        } else if (taskId == 2) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                UserInfo userInfo = new UserInfo();
                userInfo.fromJson(account.toJson());
                Intent intent = new Intent(this, MediaActivity.class);
                intent.putExtra("page", 1);
                intent.putExtra("uid", Long.toString(account.getAccount_id()));
                intent.putExtra("user_info", userInfo);
                startActivity(intent);
            }
            finish();
        } else if (taskId == 3) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            startActivity(intent);
            finish();
        } else if (taskId == 4) {
            LogicRongIM.getInstance().loadAccountConfig();
            finish();
        } else if (taskId == 5) {
            ((MainActivity) BaseApplication.getTopActivity()).startPaomian();
            finish();
        } else if (taskId == 6) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                Intent intent = new Intent(this, HtmlActivity.class);
                // The invite URL is URL_INVITE followed directly by the account's invite code,
                // with no separator added here.
                intent.putExtra("url", BTConstants.URL_INVITE + account.getInvite_code());
                intent.putExtra("title", getString(R.string.str_invite_friend));
                startActivity(intent);
            }
            finish();
        } else if (taskId == 7) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("url", BTConstants.URL_INVITE + account.getInvite_code());
                intent.putExtra("title", getString(R.string.str_invite_friend));
                startActivity(intent);
            }
            finish();
        } else if (taskId == 8) {
            startActivity(new Intent(this, WalletActivity.class));
            finish();
        } else if (taskId == 9) {
            LogicJump.getInstance().notifyJump(3, "");
            finish();
        }
    }
}
