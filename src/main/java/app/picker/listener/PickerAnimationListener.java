package app.picker.listener;

import android.view.animation.Animation;

import com.bigkoo.pickerview.view.BasePickerView;

public class PickerAnimationListener implements Animation.AnimationListener {
    private final BasePickerView view;

    public PickerAnimationListener(BasePickerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // dismissImmediately() runs only when the animation ends; the start and repeat callbacks
        // stay empty.
        this.view.dismissImmediately();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {}
}
