// Stand-in for the RongIM kit's CombineLocationPlugin: share or live-share a location (a plain panel entry; the stand-in does nothing on click).
package io.rong.imkit.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class CombineLocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) { return null; }

    @Override
    public String obtainTitle(Context context) { return "Location"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }
}
