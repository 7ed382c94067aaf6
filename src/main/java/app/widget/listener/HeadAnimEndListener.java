/*
 * An animator listener that acts only when an animation ends. It resets the given avatar in the
 * head animation view, then calls playNext if the listener was built for an expanding animation.
 * Start, cancel and repeat events run no code.
 */
package app.widget.listener;

import android.animation.Animator;

import com.dortavio.prinerix.ui.view.CircleImageView;
import com.dortavio.prinerix.ui.view.HeadAnimView;

public class HeadAnimEndListener implements Animator.AnimatorListener {
    private final HeadAnimView headAnim;
    private final CircleImageView avatar;
    private final boolean expand;

    public HeadAnimEndListener(HeadAnimView headAnim, CircleImageView avatar, boolean expand) {
        this.headAnim = headAnim;
        this.avatar = avatar;
        this.expand = expand;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        headAnim.resetHead(avatar);
        // With expand false, the avatar is reset but playNext is not called.
        if (expand) {
            headAnim.playNext();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
