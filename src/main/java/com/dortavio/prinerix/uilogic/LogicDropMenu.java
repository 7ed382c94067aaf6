/*
 * Lazily created singleton that shows a single list popup of strings in one of four placements:
 * bottom of the screen, above an anchor, below an anchor, or centred. Each show method dismisses
 * any popup still showing, builds a new DropdownAdapter and ListView from view_dropdown, and sizes
 * the height to 40 dp per row plus 20 dp padding, clamped between one row and ten rows. Item
 * clicks go to a per-placement listener class that receives this menu and the caller's
 * IDropdownResponse. Only the bottom menu dims the activity and attaches a dismiss listener. The
 * popupWindow, adapter, dropdownView and listView fields always refer to the most recently built
 * popup.
 */
package com.dortavio.prinerix.uilogic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.chat.DropdownItemClickListener;
import app.chat.DropdownDismissListener;
import app.chat.DropdownItemClickListenerTwo;
import app.chat.DropdownItemClickListenerThree;
import app.chat.DropdownItemClickListenerFour;

import java.util.List;

public class LogicDropMenu {

    public static LogicDropMenu instance;

    /**
     * Static access to the current popup, for the listener classes that are given this menu.
     */
    public static PopupWindow getPopupWindow(LogicDropMenu menu) {
        return menu.popupWindow;
    }


    public interface IDropdownResponse {
        void onItemSelected(View view, int position);
    }


    public PopupWindow popupWindow;

    public DropdownAdapter adapter;

    public View dropdownView;

    public ListView listView;

    public static LogicDropMenu getInstance() {
        if (instance == null) {
            instance = new LogicDropMenu();
        }
        return instance;
    }


    /**
     * The width argument is not used here: the popup is created with width -1, which is
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public void showBottomMenu(Activity activity, View mainContentView, List<String> items, int width, IDropdownResponse responce) {
        // Dismissing first keeps at most one popup on screen, because the fields are overwritten
        // below.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter = new DropdownAdapter(activity, R.layout.item_drop_text, items);

        dropdownView = LayoutInflater.from(activity).inflate(R.layout.view_dropdown, null);

        listView = (ListView) dropdownView.findViewById(R.id.lv_list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DropdownItemClickListener(this, responce));

        int w = UtilSystem.dp2px(activity, 10);

        int h = UtilSystem.dp2px(activity, 40);

        // Example at 2 px per dp: a row is 80 px and the padding 20 px. Three items give 240 + 40
        // = 280, which lies between the minimum of 120 and the maximum of 800. No items give 40,
        // raised to 120. Twelve items give 1000, cut to 800.
        int height = h * items.size();

        int minH = h + 2 * w;

        int maxH = h * 10;

        height = height + 2 * w;

        height = height > maxH ? maxH : height < minH ? minH : height;


        popupWindow = new PopupWindow(dropdownView, -1, height);


        popupWindow.setOutsideTouchable(true);

        // A background drawable is set together with outside-touchable and focusable so that
        // touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setAnimationStyle(R.style.BottomShowAnimation);

        popupWindow.setFocusable(true);

        // The dismiss listener is given the activity, whose background alpha is lowered to 0.5
        // just below.
        popupWindow.setOnDismissListener(new DropdownDismissListener(this, activity));

        UtilSystem.setBackgroundAlpha(activity, Float.valueOf(0.5F));

        int[] location = new int[2];

        mainContentView.getLocationOnScreen(location);

        // Anchored to the bottom of the window that holds mainContentView.
        popupWindow.showAtLocation(mainContentView, Gravity.BOTTOM, 0, 0);
    }


    public void showAbove(Context context, View anchorView, List<String> items, int width, final IDropdownResponse responce) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter = new DropdownAdapter(context, R.layout.item_drop_text, items);

        dropdownView = LayoutInflater.from(context).inflate(R.layout.view_dropdown, null);

        listView = (ListView) dropdownView.findViewById(R.id.lv_list);

        listView.setAdapter(adapter);

        // Same layout and height rule as the bottom menu, but with the caller's width and a
        // different click-listener class.
        listView.setOnItemClickListener(new DropdownItemClickListenerThree(this, responce));

        int w = UtilSystem.dp2px(context, 10);
        int h = UtilSystem.dp2px(context, 40);

        int height = h * items.size();

        int minH = h + 2 * w;

        int maxH = h * 10;

        height = height + 2 * w;

        height = height > maxH ? maxH : height < minH ? minH : height;

        popupWindow = new PopupWindow(dropdownView, width, height);

        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);

        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);
        // showAsDropDown places the popup's top at the anchor's bottom plus the y offset.
        // Subtracting the anchor height and the popup height makes the popup's bottom edge meet
        // the anchor's top edge.
        popupWindow.showAsDropDown(anchorView, 0, -anchorView.getHeight() - height);

    }


    /**
     * Drop-down below the anchor; a width of 0 or less takes the anchor's width.
     */
    public void show(Context context, View anchorView, List<String> items, int width, IDropdownResponse responce) {
        // Example: width 0 with a 300 px anchor opens a 300 px wide list below the anchor.
        showBelow(context, anchorView, items, width > 0 ? width : anchorView.getWidth(), responce);
    }

    public void showBelow(Context context, View anchorView, List<String> items, int width, final IDropdownResponse responce) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter = new DropdownAdapter(context, R.layout.item_drop_text, items);

        dropdownView = LayoutInflater.from(context).inflate(R.layout.view_dropdown, null);

        listView = (ListView) dropdownView.findViewById(R.id.lv_list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DropdownItemClickListenerTwo(this, responce));

        int w = UtilSystem.dp2px(context, 10);
        int h = UtilSystem.dp2px(context, 40);

        int height = h * items.size();

        int minH = h + 2 * w;

        int maxH = h * 10;

        height = height + 2 * w;

        height = height > maxH ? maxH : height < minH ? minH : height;

        popupWindow = new PopupWindow(dropdownView, width, height);

        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);

        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);
        // Opens the list 5 px below the anchor's bottom edge, aligned with its left edge.
        popupWindow.showAsDropDown(anchorView, 0, 5);

    }

    public void showCenterMenu(Context context, View anchorView, List<String> items, int width, final IDropdownResponse responce) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        adapter = new DropdownAdapter(context, R.layout.item_drop_text, items);

        dropdownView = LayoutInflater.from(context).inflate(R.layout.view_dropdown, null);

        listView = (ListView) dropdownView.findViewById(R.id.lv_list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DropdownItemClickListenerFour(this, responce));

        int w = UtilSystem.dp2px(context, 10);
        int h = UtilSystem.dp2px(context, 40);

        int height = h * items.size();

        int minH = h + 2 * w;

        int maxH = h * 10;

        height = height + 2 * w;

        height = height > maxH ? maxH : height < minH ? minH : height;

        popupWindow = new PopupWindow(dropdownView, width, height);

        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setFocusable(true);

        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);

        // Gravity 17 is the value of Gravity.CENTER, so the list is centred in the anchor's
        // window.
        popupWindow.showAtLocation(anchorView, 17, 0, 0);

    }

    /**
     * Keeps its own copies of the context, the row layout and the items so getView can inflate
     * rows itself, while ArrayAdapter supplies getItem and getCount.
     */
    class DropdownAdapter extends ArrayAdapter<String> {

        public int itemLayoutId;

        public Context context;

        public List<String> items;

        public DropdownAdapter(Context context, int itemLayoutId, List<String> items) {
            super(context, itemLayoutId, items);

            this.context = context;

            this.itemLayoutId = itemLayoutId;

            this.items = items;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder = null;
            String item = getItem(position);
            // A holder is created only for a freshly inflated row and stored as its tag. Reused
            // rows get their holder back from the tag on the next line.
            if (convertView == null) {
                holder = new ViewHolder() ;
                convertView = LayoutInflater.from(this.context).inflate(this.itemLayoutId, parent, false);

                holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
                holder.splitLine = convertView.findViewById(R.id.v_split);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            holder.textView.setText(item);


            // Hides the divider on the last row only. Example: with 3 items, positions 0 and 1
            // show it and position 2 does not.
            holder.splitLine.setVisibility(position == getCount() - 1 ? View.GONE :  View.VISIBLE);

            return convertView;
        }

        class ViewHolder {
            public RelativeLayout container;
            public TextView textView;
            public View splitLine;

            public ViewHolder() {

            }


        }
    }

}
