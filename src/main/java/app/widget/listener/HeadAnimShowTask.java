/*
 * A Runnable that calls playNext on the head animation view each time it runs. It holds only that
 * view.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.HeadAnimView;

public class HeadAnimShowTask implements Runnable {
    private final HeadAnimView headAnim;

    public HeadAnimShowTask(HeadAnimView headAnim) {
        this.headAnim = headAnim;
    }

    @Override
    public void run() {
        headAnim.playNext();
    }
}
