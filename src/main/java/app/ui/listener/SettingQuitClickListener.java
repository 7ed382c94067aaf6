/*
 * Debounced click handler that forwards the quit tap on the settings screen to onClickQuit; the
 * ButterKnife base calls doClick and drops rapid repeat clicks, so one burst triggers one quit.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity_ViewBinding;

public class SettingQuitClickListener extends DebouncingOnClickListener {
  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingQuitClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickQuit(v);
  }
}
