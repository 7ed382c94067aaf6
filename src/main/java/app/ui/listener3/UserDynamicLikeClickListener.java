/*
 * Forwards a click to the fragment's onDynamicLike handler. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class UserDynamicLikeClickListener extends DebouncingOnClickListener {

    public final UserFragment_ViewBinding binding;

    public final UserFragment fragment;

    public UserDynamicLikeClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed to the handler unchanged.
        this.fragment.onDynamicLike(view);
    }
}
