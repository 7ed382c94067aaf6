// Stand-in for the RongIM kit's EvaluatePlugin: customer-service evaluation (a plain panel entry; the stand-in does nothing on click).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class EvaluatePlugin implements IPluginModule {
    private final boolean resolvedButton;

    public EvaluatePlugin(boolean resolvedButton) {
        this.resolvedButton = resolvedButton;
    }

    @Override
    public Drawable obtainDrawable(Context context) { return null; }

    @Override
    public String obtainTitle(Context context) { return "Evaluate"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }
}
