// Stand-in for danmuku's DanMuSurfaceView: the SurfaceView flavour of the danmaku view. It keeps
// the danmaku that can be touched (static a), its polling Handler (static b), and
// detectHasCanTouchedDanMus() drops the ones that have left the view;
// onDetectHasCanTouchedDanMusListener is the listener told whether any touchable danmaku remain.
package com.anbetter.danmuku;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.List;

public class DanMuSurfaceView extends SurfaceView {
    public interface OnDetectHasCanTouchedDanMusListener {
        void hasNoCanTouchedDanMus(boolean hasDanMus);
    }

    /** Told whether touchable danmaku remain. */
    public OnDetectHasCanTouchedDanMusListener onDetectHasCanTouchedDanMusListener;
    private final List<DanMuModel> touchableDanMus = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DanMuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops touchable danmaku that have left the view. */
    public void detectHasCanTouchedDanMus() {
        for (int i = touchableDanMus.size() - 1; i >= 0; i--) {
            DanMuModel model = touchableDanMus.get(i);
            if (model.x + model.width < 0) {
                touchableDanMus.remove(i);
            }
        }
    }

    public static List<DanMuModel> a(DanMuSurfaceView view) {
        return view.touchableDanMus;
    }

    public static Handler b(DanMuSurfaceView view) {
        return view.handler;
    }
}
