/*
 * Flexbox layout manager for the user detail screen that reports it cannot scroll vertically, so
 * all vertical movement is left to enclosing views.
 */
package app.ui.listener3;

import android.content.Context;

import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.google.android.flexbox.FlexboxLayoutManager;

public class UserDetailFlexLayoutManager extends FlexboxLayoutManager
{
    public final UserDetailFragment fragment;

    /**
     * flexDirection and wrap go to FlexboxLayoutManager unchanged.
     */
    public UserDetailFlexLayoutManager(UserDetailFragment fragment, Context context, int flexDirection, int wrap)
    {
        super(context, flexDirection, wrap);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically()
    {
        // Forbidden scrolling vertically.
        return false;
    }
}
