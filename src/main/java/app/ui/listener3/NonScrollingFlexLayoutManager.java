/*
 * A flexbox layout manager for the user detail screen that reports it cannot scroll vertically, so
 * a RecyclerView using it does not scroll its items vertically. The flex direction and wrap go
 * straight to FlexboxLayoutManager.
 */
package app.ui.listener3;

import android.content.Context;

import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.google.android.flexbox.FlexboxLayoutManager;

public class NonScrollingFlexLayoutManager extends FlexboxLayoutManager {

    public final UserDetailFragment fragment;

    public NonScrollingFlexLayoutManager(UserDetailFragment fragment, Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
