/*
 * Forwards a click on a view of the visit screen's generated view binding to
 * MessageVisitFragment.onVip. It passes the clicked view through, and Butter Knife's debouncing
 * base class drops taps that come in quick succession.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;
import com.dortavio.prinerix.ui.fragment.MessageVisitFragment_ViewBinding;

public class VisitVipClickListener extends DebouncingOnClickListener
{
    public final MessageVisitFragment_ViewBinding binding;
    public final MessageVisitFragment fragment;

    public VisitVipClickListener(MessageVisitFragment_ViewBinding binding, MessageVisitFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.onVip(view);
    }
}
