/*
 * Builds a chat input bar on top of the base RongExtension. initView moves the base text box into
 * this bar's own layout, finds the voice, send, plugin and menu views, and wires them to listener
 * objects that reach back into the bar through the static accessors. setInputBarStyle decides
 * which toggles show, setVoiceInput swaps the text box for the hold-to-talk view, and
 * refreshPluginPanel rebuilds the "+" panel whenever the conversation or the plugin list changes.
 * isKeyboardShown is kept in step by showSoftInput, hideSoftInput and setKeyboardShown. The layout
 * listener made in initView is registered only while the view is attached.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tlink.prinerix.R;

import app.rong.callback.CustomServiceModeSwitchMap;
import app.rong.callback.ExtensionHideClickListener;
import app.rong.callback.ExtensionKeyListener;
import app.rong.callback.ExtensionLayoutListener;
import app.rong.callback.SendToggleClickListener;
import app.rong.callback.VoiceInputTouchListener;

import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;

import java.util.List;

/**
 * The chat input bar of the app's conversation screens: a text box with a send button, a switch to
 * hold-to-talk voice input, and a "+" panel with the plugins of the conversation. Taps and touches
 * go to the screen through its IExtensionClickListener.
 */
public class RongAnonymousExtension extends RongExtension {

    /**
     * What the hosting screen does with the bar's input.
     */
    public interface IExtensionClickListener {
        void onSendToggleClick(View v, String text);

        void onEditTextClick(EditText editText);

        void onVoiceInputToggleTouch(View v, MotionEvent event);

        boolean onKey(View v, int keyCode, KeyEvent event);
    }

    /**
     * Null until setExtensionClickListener receives an IExtensionClickListener, so the text box
     * click checks for null before using it.
     */
    private IExtensionClickListener mExtensionClickListener;
    private Fragment mFragment;
    /**
     * The text box taken over from the base bar in initView, so the base and this bar work on one
     * EditText object.
     */
    private EditText mEditText;
    private View mEditTextLayout;
    private View mInputBar;
    private View mVoiceToggle;
    private TextView mVoiceInput;
    private View mSendToggle;
    private View mPluginToggle;
    private View mMenuContainer;
    private LinearLayout mPluginPanel;
    /**
     * Holds the last non-null style passed to setInputBarStyle, and refreshPluginPanel reapplies
     * it after each rebuild.
     */
    private InputBar.Style mInputStyle = InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION;
    /**
     * Records only the calls made through showSoftInput, hideSoftInput and setKeyboardShown; it
     * never reads the real keyboard state.
     */
    private boolean isKeyboardShown;
    private boolean isVoiceInput;
    private boolean moreActionEnable = true;
    private UIMessage mLongClickMessage;
    /**
     * Built in initView, added in onAttachedToWindow and removed in onDetachedFromWindow, so it
     * hears layout passes only while the bar is attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public RongAnonymousExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor, so every view field is null until this call ends.
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the base detaches, pairing with the registration in onAttachedToWindow so
        // the listener is not left on the observer.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    // ---- static bridges for the bar's listeners ----

    public static EditText getEditText(RongAnonymousExtension extension) {
        return extension.mEditText;
    }

    public static boolean isKeyboardShown(RongAnonymousExtension extension) {
        return extension.isKeyboardShown;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use it in one expression.
     */
    public static boolean setKeyboardShown(RongAnonymousExtension extension, boolean shown) {
        extension.isKeyboardShown = shown;
        return shown;
    }

    public static IExtensionClickListener getExtensionClickListener(RongAnonymousExtension extension) {
        return extension.mExtensionClickListener;
    }

    public static View getEditTextLayout(RongAnonymousExtension extension) {
        return extension.mEditTextLayout;
    }

    public static void setMenuContainerVisibility(RongAnonymousExtension extension, int visibility) {
        extension.mMenuContainer.setVisibility(visibility);
    }

    /**
     * Besides changing the visibility, applies the given style through setInputBarStyle; a null
     * style keeps the current one.
     */
    public static void setInputBarVisibility(RongAnonymousExtension extension, int visibility, InputBar.Style style) {
        extension.mInputBar.setVisibility(visibility);
        extension.setInputBarStyle(style);
    }

    public static InputBar.Style getInputStyle(RongAnonymousExtension extension) {
        return extension.mInputStyle;
    }

    private void initView(Context context) {
        // The base bar's text box is moved into this bar's text box slot.
        EditText editText = super.getInputEditText();
        // Detached from the base layout first, because a view can have only one parent when it is
        // added to mEditTextLayout below.
        removeView(editText);
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // findViewById calls below can find its views.
        LayoutInflater.from(context).inflate(R.layout.rc_ext_anonymous_extension, this, true);
        mInputBar = findViewById(R.id.rc_ext_input_bar);
        mEditTextLayout = findViewById(R.id.rc_ext_edit_text_layout);
        ((ViewGroup) mEditTextLayout).addView(editText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEditText = editText;
        mVoiceToggle = findViewById(R.id.rc_ext_voice_toggle);
        mVoiceInput = (TextView) findViewById(R.id.rc_ext_voice_input);
        mSendToggle = findViewById(R.id.rc_ext_send);
        mPluginToggle = findViewById(R.id.rc_ext_plugin_toggle);
        mMenuContainer = findViewById(R.id.rc_ext_menu_container);
        mPluginPanel = (LinearLayout) findViewById(R.id.rc_ext_plugin_panel);

        // These listener objects receive the bar itself and reach its private state through the
        // static accessors above.
        mSendToggle.setOnClickListener(new SendToggleClickListener(this));
        mVoiceInput.setOnTouchListener(new VoiceInputTouchListener(this));
        mEditText.setOnKeyListener(new ExtensionKeyListener(this));
        mLayoutListener = new ExtensionLayoutListener(this);
        findViewById(R.id.rc_ext_menu_hide).setOnClickListener(new ExtensionHideClickListener(this));
        // Each tap flips between the text box and hold-to-talk.
        mVoiceToggle.setOnClickListener(v -> setVoiceInput(!isVoiceInput));
        mPluginToggle.setOnClickListener(v -> {
            // The same toggle opens and closes the panel; opening it also hides the keyboard and
            // rebuilds the items.
            if (mPluginPanel.getVisibility() == View.VISIBLE) {
                collapsePanels();
            } else {
                showPluginPanel();
            }
        });
        mEditText.setOnClickListener(v -> {
            if (mExtensionClickListener != null) {
                mExtensionClickListener.onEditTextClick(mEditText);
            }
            // Tapping into the text box tells the host first, then closes the "+" panel.
            collapsePanels();
        });
    }

    /**
     * Binds the bar to a conversation; the plugins come from the registered extension modules.
     */
    @Override
    public void setConversation(Conversation.ConversationType type, String targetId) {
        super.setConversation(type, targetId);
        // The plugin list depends on the conversation, so the panel is rebuilt after the base has
        // stored it.
        refreshPluginPanel();
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Only an IExtensionClickListener receives the bar's input; anything else is kept by the base.
     */
    @Override
    public void setExtensionClickListener(Object listener) {
        super.setExtensionClickListener(listener);
        // A listener of any other type leaves mExtensionClickListener as it was, while null clears
        // it.
        if (listener == null || listener instanceof IExtensionClickListener) {
            mExtensionClickListener = (IExtensionClickListener) listener;
        }
    }

    @Override
    public void addPlugin(IPluginModule plugin) {
        super.addPlugin(plugin);
        refreshPluginPanel();
    }

    @Override
    public void removePlugin(IPluginModule plugin) {
        super.removePlugin(plugin);
        refreshPluginPanel();
    }

    @Override
    public void collapseExtension() {
        super.collapseExtension();
        // Panels close first and the keyboard is hidden after them.
        collapsePanels();
        hideSoftInput();
    }

    @Override
    public void collapsePanels() {
        super.collapsePanels();
        // The base collapses its own panels; this bar's "+" panel is hidden here as well.
        mPluginPanel.setVisibility(View.GONE);
    }

    /**
     * Robot and no-service customer-service modes allow text only; the other modes show the whole
     * bar.
     */
    @Override
    public void setExtensionBarMode(CustomServiceMode mode) {
        super.setExtensionBarMode(mode);
        // Runs after the base so this bar's own toggles follow the mode. Which modes reach cases
        // 1, 2 and 5 is fixed by the switch map table, which is indexed by the mode's ordinal.
        switch (CustomServiceModeSwitchMap.$SwitchMap$io$rong$imlib$model$CustomServiceMode[mode.ordinal()]) {
            case 1:
            case 2:
            case 5:
                setInputBarStyle(InputBar.Style.STYLE_CONTAINER);
                break;
            default:
                setInputBarStyle(InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION);
                break;
        }
    }

    /**
     * Which parts of the bar show: the voice switch, the text box and the "+" panel toggle.
     */
    public void setInputBarStyle(InputBar.Style style) {
        // A null style is ignored, and the previous mInputStyle stays.
        if (style == null) {
            return;
        }
        mInputStyle = style;
        boolean voice;
        boolean plugins;
        // Case numbers come from the switch map table for InputBar.Style. Cases 1 and 4 show both
        // toggles, 3 only the plugin toggle, 5 only the voice toggle, and any other case neither.
        // For example, case 3 hides the voice toggle, and the check below then puts the text box
        // back.
        switch (CustomServiceModeSwitchMap.$SwitchMap$io$rong$imkit$InputBar$Style[style.ordinal()]) {
            case 1:
            case 4:
                voice = true;
                plugins = true;
                break;
            case 3:
                voice = false;
                plugins = true;
                break;
            case 5:
                voice = true;
                plugins = false;
                break;
            default:
                voice = false;
                plugins = false;
                break;
        }
        mVoiceToggle.setVisibility(voice ? View.VISIBLE : View.GONE);
        mPluginToggle.setVisibility(plugins ? View.VISIBLE : View.GONE);
        // Leaves hold-to-talk whenever the voice toggle is hidden, so the bar never stays in voice
        // mode without its toggle.
        if (!voice) {
            setVoiceInput(false);
        }
        if (!plugins) {
            // In the same way, an open panel is closed when its toggle is hidden.
            mPluginPanel.setVisibility(View.GONE);
        }
    }

    public void setVoiceInput(boolean voice) {
        isVoiceInput = voice;
        mVoiceInput.setVisibility(voice ? View.VISIBLE : View.GONE);
        mEditTextLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
        mSendToggle.setVisibility(voice ? View.GONE : View.VISIBLE);
        // Entering voice mode hides the keyboard. Leaving it does not show the keyboard;
        // showSoftInput does that.
        if (voice) {
            hideSoftInput();
        }
    }

    /**
     * The hold-to-talk text follows the recording: "release to send" while held, "release to
     * cancel" above the cancel line.
     */
    public void setVoiceInputText(int resId) {
        mVoiceInput.setText(resId);
    }

    private void showPluginPanel() {
        // Hides the keyboard and rebuilds the items, so plugins added since the last build appear
        // before the panel becomes visible.
        hideSoftInput();
        refreshPluginPanel();
        mPluginPanel.setVisibility(View.VISIBLE);
    }

    private void refreshPluginPanel() {
        // The field is null until initView has run, so calls that arrive earlier do nothing.
        if (mPluginPanel == null) {
            return;
        }
        // Every item is built again from getPluginModules on each call, and no old item view is
        // kept.
        mPluginPanel.removeAllViews();
        List<IPluginModule> plugins = getPluginModules();
        for (final IPluginModule plugin : plugins) {
            TextView item = new TextView(getContext());
            item.setText(plugin.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            // setPadding takes raw pixels, not dp.
            item.setPadding(16, 16, 16, 16);
            item.setOnClickListener(v -> {
                // The panel closes first. The plugin runs only once setFragment has supplied a
                // fragment; without one, the tap just closes the panel.
                collapsePanels();
                if (mFragment != null) {
                    plugin.onClick(mFragment, RongAnonymousExtension.this);
                }
            });
            mPluginPanel.addView(item);
        }
        // An empty list hides the toggle. Otherwise the stored style is reapplied, so the toggle
        // shows only when that style allows it; a style without plugins keeps it hidden even when
        // plugins exist.
        if (plugins.isEmpty()) {
            mPluginToggle.setVisibility(View.GONE);
        } else {
            setInputBarStyle(mInputStyle);
        }
    }

    /**
     * The "+" panel and its toggle, used to close the panel from the chat screen.
     */
    public View getPluginPanel() {
        return mPluginPanel;
    }

    public View getPluginToggle() {
        return mPluginToggle;
    }

    // ---- input bar of the long-press "more" state ----

    /**
     * Enables or disables the multi-select actions of the long-press state.
     */
    public void setMoreActionEnable(boolean enable) {
        moreActionEnable = enable;
    }

    /**
     * Remembers the long-pressed message and returns it as the long-click info; null when there is
     * none.
     */
    public UIMessage setMessageContent(UIMessage message) {
        mLongClickMessage = message;
        return message;
    }

    public void showSoftInput() {
        // Leaves voice mode first, so the text box is visible before it takes focus.
        setVoiceInput(false);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, 0);
        }
        // Set even when no InputMethodManager is found, so the flag records the request rather
        // than the outcome.
        isKeyboardShown = true;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the text box's window token; isKeyboardShown is cleared whatever the manager
            // does.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        isKeyboardShown = false;
    }
}
