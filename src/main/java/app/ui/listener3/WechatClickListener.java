/*
 * Debounced click listener for a UserDetailFragment view that forwards each accepted click to the
 * fragment's onWechat handler; DebouncingOnClickListener ignores repeat clicks until it
 * re-enables, so a quick double tap reaches the handler once.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.dortavio.prinerix.ui.fragment.UserDetailFragment_ViewBinding;

public class WechatClickListener extends DebouncingOnClickListener {

    public final UserDetailFragment_ViewBinding binding;
    public final UserDetailFragment fragment;

    public WechatClickListener(UserDetailFragment_ViewBinding binding, UserDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onWechat(view);
    }
}
