/*
 * A Runnable that calls startAnim(false) on the head animation view each time it runs. It keeps no
 * other state.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.HeadAnimView;

public class HeadAnimHideTask implements Runnable {
    private final HeadAnimView headAnim;

    public HeadAnimHideTask(HeadAnimView headAnim) {
        this.headAnim = headAnim;
    }

    @Override
    public void run() {
        headAnim.startAnim(false);
    }
}
