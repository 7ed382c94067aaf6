/*
 * Shows a centered popup list from which the user picks one string or several, and reports the
 * result through IMutiSelectResponse. Each show call replaces any popup still on screen, then
 * builds a fresh adapter, layout and PopupWindow, and wires the row, OK and cancel controls to the
 * caller's callbacks. In multi mode a row tap toggles that string in selectedItems, and the
 * adapter holds the same list, so a redraw shows the change; OK then hands that list to onConfirm.
 * In single mode the bottom bar is hidden and a row tap confirms and closes at once.
 */
package com.dortavio.prinerix.uilogic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class LogicMutiSelect
{
    public static LogicMutiSelect instance;

    /**
     * Created on the first call and reused afterwards, so the popup, views and selection list
     * below all belong to one shared object.
     */
    public static LogicMutiSelect getInstance(){
        if(instance==null)
            instance=new LogicMutiSelect();
        return instance;
    }


    public PopupWindow popupWindow;

    /**
     * onItemClick fires for every row tap before the selection is handled; onConfirm gets either
     * the shared selection list from OK or a one-item list from a single-mode tap.
     */
    public interface IMutiSelectResponse{
        void onItemClick(View view,int position);
        void onConfirm(View view,List<String> selectedItems);
    }
    public View contentView;
    public TextView titleView;
    public RelativeLayout bottomLayout;
    public Button okButton,cancelButton;
    public ListView listView;
    public ItemAdapter adapter;
    /**
     * Kept across calls: show clears and refills this same list, and the adapter and the click
     * handlers all read it.
     */
    public List<String>selectedItems;

    public static PopupWindow getPopupWindow(LogicMutiSelect select) {
        return select.popupWindow;
    }

    public static ItemAdapter getAdapter(LogicMutiSelect select) {
        return select.adapter;
    }

    public static List<String> getSelectedItems(LogicMutiSelect select) {
        return select.selectedItems;
    }

    /**
     * width is passed straight to the PopupWindow, while the height is derived from the item
     * count; preSelectItems may be null for an empty start, and row clicks index into items by
     * position.
     */
    public void  show(Activity activity, View contentView, String title,List<String>items,List<String>preSelectItems,int width,boolean isSingleSelect,IMutiSelectResponse iMutiSelectResponse)
    {
        // Closing the old popup first keeps one on screen; its dismiss listener resets the window
        // alpha before it is dimmed again further down.
        if(popupWindow !=null&& popupWindow.isShowing())
            popupWindow.dismiss();

        //设置数据
        if(selectedItems==null)
            selectedItems = new ArrayList<>();
        // Clearing and refilling, rather than making a new list, keeps the one object that the
        // adapter and handlers share.
        selectedItems.clear();
        if(preSelectItems!=null)
            selectedItems.addAll(preSelectItems);
        adapter = new ItemAdapter(activity, R.layout.item_drop_mult,items,selectedItems);
        //加载布局
        this.contentView=LayoutInflater.from(activity).inflate(R.layout.view_mult_select, null);
        titleView=this.contentView.findViewById(io.rong.imkit.R.id.tv_title);
        // Multi mode appends a string resource to the title; single mode shows the title alone.
        titleView.setText(title+(isSingleSelect?"":activity.getString(R.string.str_muti_select)));
        bottomLayout=this.contentView.findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(isSingleSelect?View.GONE:View.VISIBLE);
        okButton=this.contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets the live selection list itself, the same object that the next
                // show call clears.
                iMutiSelectResponse.onConfirm(view,selectedItems);
                if(popupWindow !=null)
                    popupWindow.dismiss();
            }
        });
        cancelButton=this.contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow !=null)
                    popupWindow.dismiss();
            }
        });
        listView=this.contentView.findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                iMutiSelectResponse.onItemClick(view,i);
                if(isSingleSelect)
                {
                    // This local list shadows the field, so the single pick is sent alone and the
                    // shared selection keeps its pre-selected contents.
                    List<String>selectedItems = new ArrayList<>();
                    selectedItems.add(items.get(i));
                    iMutiSelectResponse.onConfirm(view,selectedItems);
                    if(popupWindow !=null)
                        popupWindow.dismiss();
                }
                else
                {
                    // toggle the clicked item in the selection
                    String item=items.get(i);
                    // Matching is by string equality, so duplicate strings in items toggle
                    // together and their rows all show the same check state.
                    if(selectedItems.contains(item))
                        selectedItems.remove(item);
                    else
                        selectedItems.add(item);
                    // A redraw is needed because a row reads its check state from selectedItems
                    // only inside getView.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //设置内容宽高
        int height = UtilSystem.dp2px(activity, 40);
        int padding = UtilSystem.dp2px(activity, 5);
        // In dp, multi mode with 3 items gives 10+110+120=240, which lies between the minimum of
        // 10+115+40=165 and the maximum of 10+110+320=440; 0 items clamp up to 165 and 10 items
        // clamp down to 440.
        int minHeight =  padding*2+UtilSystem.dp2px(activity, isSingleSelect?60:115)+height*1;
        int maxHeight = padding*2+UtilSystem.dp2px(activity, isSingleSelect?60:110)+height*8;
        int realHeight = padding*2+UtilSystem.dp2px(activity, isSingleSelect?60:110)+height*items.size();
        if(realHeight>maxHeight)
            realHeight=maxHeight;
        else if(realHeight<minHeight)
            realHeight=minHeight;


        //创建PopupWindow
        popupWindow = new PopupWindow(this.contentView, width, realHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full alpha is restored on every close: OK, cancel, a single-mode tap, an outside
                // touch, or replacement by the next show.
                UtilSystem.setBackgroundAlpha(activity, 1f);
            }
        });
        UtilSystem.setBackgroundAlpha(activity, 0.5f);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // contentView here is the caller's parameter, used only as the anchor; Gravity.CENTER with
        // zero offsets centers the popup in the window.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }


    /**
     * Renders each string with a check icon and highlight color when it is in the shared selection
     * list, and recycles row views through a ViewHolder kept in the view tag.
     */
    public class ItemAdapter extends ArrayAdapter<String> {

        public Context context;
        public int resourceId;
        public List<String> list;
        public List<String>selectedItems;

        public ItemAdapter(Context context, int resourceId, List<String> list,List<String>selectedItems) {
            super(context, resourceId, list);
            this.context = context;
            this.resourceId = resourceId;
            this.list = list;
            this.selectedItems=selectedItems;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            ViewHolder holder = null;
            // A row is inflated only when no recycled view is passed in, and the cached holder
            // lets later binds skip the view lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
                holder.rootLayout=convertView.findViewById(R.id.rl_root);
                holder.textView = convertView.findViewById(R.id.tv_text);
                holder.checkIcon = convertView.findViewById(R.id.iv_check);
                holder.splitLine=convertView.findViewById(R.id.v_split);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(getItem(position));
            // Both branches set the icon and the color because a recycled row still carries the
            // state of whatever item it showed before.
            if(selectedItems.contains(getItem(position)))
            {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.textView.setTextColor(context.getResources().getColor(R.color.colorMain));
            }
            else
            {
                holder.checkIcon.setVisibility(View.GONE );
                holder.textView.setTextColor(context.getResources().getColor(R.color.colorBlack));

            }
            // The divider is hidden only on the last row; with 3 items, position 2 gets none.
            holder.splitLine.setVisibility(position!=getCount()-1?View.VISIBLE:View.GONE);

            return convertView;
        }


        class ViewHolder {
            public RelativeLayout rootLayout;
            public TextView textView;
            public ImageView checkIcon;
            public View splitLine;
        }
    }



}
