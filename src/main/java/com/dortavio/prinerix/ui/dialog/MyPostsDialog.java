/*
 * Shows a full-screen popup listing the user's posts and lets the user delete one after a
 * confirmation prompt. The constructor inflates the layout, adds a half-transparent white overlay
 * to the activity and builds the list, whose adapter reports taps back through onPostClick.
 * loadPosts starts a fetch whose callback, holding this dialog, is expected to feed setPosts; the
 * static getters let those callback classes reach the shared list, adapter and activity. The
 * dismiss listener receives the activity, so it can remove the overlay again with dimBackground.
 */
package com.dortavio.prinerix.ui.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.adapter.SCMyPostAdapter;
import com.tlink.prinerix.R;

import app.dialog.callback.MyPostsCloseListener;
import app.dialog.callback.MyPostsDismissListener;
import app.dialog.callback.MyPostsLoadCallback;
import app.dialog.callback.MyPostsPromptCloseListener;
import app.dialog.callback.PostDeleteClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * my posts 提示窗口
 */
@SuppressLint("InflateParams")
@SuppressWarnings({"deprecation"})
public class MyPostsDialog extends PopupWindow implements SCMyPostAdapter.IMyPostListener {
    public Activity activity = null;

    public RecyclerView recyclerView;
    public SCMyPostAdapter adapter;
    public List<Post> posts;


    public MyPostsDialog(Activity activity) {
        // The activity is stored before the inflater check, so it is set even when the constructor
        // returns early without a content view or list.
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null)
            return;

        @SuppressLint({"InflateParams", "LocalSuppress"})
        View dialog = inflater.inflate(R.layout.dialog_my_posts, null);
        setContentView(dialog);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.LeftRightAnimation);
        update();
        setBackgroundDrawable(null);
        this.setOnDismissListener(new MyPostsDismissListener(this, activity));
        // A factor of 0.5 adds a white layer with alpha (int)(255 × 0.5) = 127 over the activity's
        // root view.
        dimBackground(activity, 0.5f);

        initView(dialog);
    }

    public static List<Post> getPosts(MyPostsDialog dialog) {
        return dialog.posts;
    }

    public static SCMyPostAdapter getAdapter(MyPostsDialog dialog) {
        return dialog.adapter;
    }

    public static Activity getActivity(MyPostsDialog dialog) {
        return dialog.activity;
    }

    //为 1.0 时清除遮罩，否则盖上一层半透明白色遮罩
    @TargetApi(18)
    public static void dimBackground(Activity activity, Float f) {
        // The Float is unboxed here, so a null factor throws. Only exactly 1.0 clears; any other
        // value adds a new drawable, so repeated calls stack layers until clear() removes all of
        // them at once.
        if (f == 1.0f) {
            ((ViewGroup) activity.getWindow().getDecorView().getRootView()).getOverlay().clear();
        } else {
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            // The bounds come from the root view's current size, so the layer covers the window as
            // measured at the time of this call.
            colorDrawable.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
            colorDrawable.setAlpha((int) (255.0f * f));
            viewGroup.getOverlay().add(colorDrawable);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View dialog) {
        // A tap on the root view, outside any child that handles its own clicks, closes the popup.
        dialog.setOnClickListener(new MyPostsCloseListener(this));

        recyclerView = dialog.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFocusableInTouchMode(false);

        // The adapter is created once and this dialog is passed as its IMyPostListener, which
        // routes item taps to onPostClick.
        if (adapter == null) {
            adapter = new SCMyPostAdapter(activity, this);
        }
        recyclerView.setAdapter(adapter);
    }

    public void setPosts(List<Post> posts) {
        // The dialog owns its list and copies into it, so later changes to the caller's list do
        // not reach the adapter. A null argument leaves the current contents shown.
        if (this.posts == null) {
            this.posts = new ArrayList<>();
        }
        if (posts != null) {
            this.posts.clear();
            this.posts.addAll(posts);
            adapter.setData(this.posts);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadPosts() {
        // The fetch is asynchronous; results come back through MyPostsLoadCallback, not through
        // this method.
        BTSweet.getInstance().fetchPosts(new MyPostsLoadCallback(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onPostClick(Post post) {
        if(post == null)
            return;

        // The prompt is shown centered over the activity's decor view, and its buttons are wired
        // after showing: OK deletes the tapped post, and Cancel closes the prompt through a
        // listener that also holds this dialog.
        PromptWindow dialog = new PromptWindow(activity);
        dialog.showTitle(activity.getString(R.string.str_tips));
        dialog.showContent(activity.getString(R.string.sc_delete_post_tips));
        dialog.showOkButton(activity.getString(R.string.str_confirm));
        dialog.showCancelButton(activity.getString(R.string.str_cancel));
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        dialog.getOkButton().setOnClickListener(new PostDeleteClickListener(this, dialog, post));
        dialog.getCancelButton().setOnClickListener(new MyPostsPromptCloseListener(this, dialog));
    }
}
