/*
 * Handles the server reply to a my-posts request from the radar page. Success needs code "OK" and
 * msg "Success" together, and any other reply shows msg as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.MyPostsDialog;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

import java.util.List;

/**
 * My posts: closes the loading dialog, then shows the posts in MyPostsDialog anchored to the tapped
 * view.
 */
public class MyPostsResponse implements IResponse<List<Post>> {
    public final RadarFragment fragment;
    public final View view;

    public MyPostsResponse(RadarFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResponse(String code, String msg, List<Post> posts) {
        // A reply that arrives after the fragment is destroyed or detached returns here, because
        // both later steps need the Activity.
        if (fragment.isDestroyed() || fragment.getActivity() == null) return;
        XLoadingDialog.with(fragment.getActivity()).dismiss();

        // Both strings must match exactly, so a reply with code OK but a different message still
        // goes to the error toast.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            MyPostsDialog dialog = new MyPostsDialog(fragment.getActivity());
            dialog.setPosts(posts);
            dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        } else {
            XToast.showError(msg);
        }
    }
}
