/*
 * Stores a key string and an Android Context, then hands both, unchanged, to the static AeUtil.a
 * when runTask, overridden from js, is invoked.
 */
package app.map.layer.task;

import android.content.Context;

import com.amap.api.mapcore.util.js;
import com.autonavi.base.amap.mapcore.AeUtil;

/**
 * Background task that calls {@link AeUtil#a(String, Context)}.
 */
public final class AeUtilInitTask extends js {
    private final String key;
    private final Context context;
    public AeUtilInitTask(String key, Context context){
        this.key = key;
        this.context = context;
    }

    @Override
    public void runTask() {
        AeUtil.a(this.key, this.context);
    }
}
