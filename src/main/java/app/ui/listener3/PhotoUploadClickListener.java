/*
 * Debounced click handler, built with the fragment's view binding, that forwards the clicked view
 * to the fragment's onPhotoUpload. The ButterKnife base class supplies the debouncing and calls
 * doClick.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class PhotoUploadClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public PhotoUploadClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPhotoUpload(view);
    }
}
