// Stand-in for the RongCloud CallKit's VideoPlugin: start a video call (a plain panel entry; the stand-in does nothing on click).
package io.rong.callkit;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class VideoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) { return null; }

    @Override
    public String obtainTitle(Context context) { return "Video call"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }
}
