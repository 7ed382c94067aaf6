/*
 * Forwards a click on a view of the chat screen's generated view binding to ChatFragment.onNotify.
 * It passes the clicked view through, and Butter Knife's debouncing base class drops taps that
 * come in quick succession.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.dortavio.prinerix.ui.fragment.ChatFragment_ViewBinding;

public class ChatNotifyClickListener extends DebouncingOnClickListener
{
    public final ChatFragment_ViewBinding binding;
    public final ChatFragment fragment;

    public ChatNotifyClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.onNotify(view);
    }
}
