/*
 * Debounced click listener for a ChatFragment view that forwards each accepted click to the
 * fragment's onAnswer handler; DebouncingOnClickListener drops repeat clicks until it re-enables,
 * so a fast double tap calls onAnswer once.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.dortavio.prinerix.ui.fragment.ChatFragment_ViewBinding;

public class AnswerClickListener extends DebouncingOnClickListener {

    public final ChatFragment_ViewBinding binding;
    public final ChatFragment fragment;

    public AnswerClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAnswer(view);
    }
}
