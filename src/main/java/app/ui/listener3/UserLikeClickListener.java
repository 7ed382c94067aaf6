/*
 * Forwards debounced clicks to UserFragment.onLike with the clicked view, so taps the base class
 * filters out never reach onLike.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class UserLikeClickListener extends DebouncingOnClickListener {
	final UserFragment_ViewBinding binding;
	final UserFragment userFragment;

	public UserLikeClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
		this.binding = binding;
		this.userFragment = fragment;
	}

	@Override
	public void doClick(View view) {
		userFragment.onLike(view);
	}
}
