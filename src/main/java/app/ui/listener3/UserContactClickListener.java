/*
 * Debounced click handler for a UserFragment view, built together with its view binding; each
 * click that the debouncing base class lets through calls the fragment's onContractUs with the
 * clicked view.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class UserContactClickListener extends DebouncingOnClickListener {
	final UserFragment_ViewBinding binding;
	final UserFragment userFragment;

	public UserContactClickListener(UserFragment_ViewBinding binding,
	                                UserFragment fragment) {
		this.binding = binding;
		this.userFragment = fragment;
	}

	@Override
	public void doClick(View view) {
		userFragment.onContractUs(view);
	}
}
