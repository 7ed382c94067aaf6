/*
 * Sends a click on the user detail photo view to UserDetailFragment.onPhoto. ButterKnife's
 * DebouncingOnClickListener base discards rapid repeat clicks before doClick is reached.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.dortavio.prinerix.ui.fragment.UserDetailFragment_ViewBinding;

public class UserDetailPhotoClickListener extends DebouncingOnClickListener {
	public final UserDetailFragment_ViewBinding binding;
	public final UserDetailFragment fragment;

	public UserDetailPhotoClickListener(UserDetailFragment_ViewBinding binding, UserDetailFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onPhoto(view);
	}
}
