/*
 * Lists answered questions, one SCAnswer per row from item_answer, showing avatar, question,
 * answer and how long ago the answer came. Binding greys out read entries and gives unread ones
 * the menu background and stronger colours. It loads the avatar through Glide with a header
 * placeholder and turns the answer timestamp into relative text via TimeCountUtil. A row tap goes
 * to an SCAnswerClickListener built with this adapter and the item, and setData refills the list
 * in place.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.tlink.prinerix.R;

import app.ui.listener2.SCAnswerClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SCAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SCAnswer> items = new ArrayList<>();

    public SCAnswerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor returning the context this adapter was created with.
     */
    public static Context contextOf(SCAnswerAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        SCAnswer item = items.get(pos);
        // A null entry binds nothing, leaving the holder's previous content.
        if (item==null){
            return;
        }
        // Only an is_read value of 1 counts as read, and any other value takes the unread styling.
        // Read rows get a plain colour background, and unread rows get the bg_menu_item drawable.
        if (item.getIs_read()==1){
            viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.defaultLine));
            viewHolder.questionText.setTextColor(context.getResources().getColor(R.color.grayText));
            viewHolder.answerText.setTextColor(context.getResources().getColor(R.color.grayText));
        }else{
            viewHolder.rootView.setBackgroundResource(R.drawable.bg_menu_item);
            viewHolder.questionText.setTextColor(context.getResources().getColor(R.color.colorBlack));
            viewHolder.answerText.setTextColor(context.getResources().getColor(R.color.colorMainNormal));
        }
        // The ic_header drawable shows until the avatar loads, and the URL goes through
        // MyGlideUrl.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(item.getAvatar()))
                .into(viewHolder.avatar);
        viewHolder.questionText.setText(item.getQuestion());
        viewHolder.answerText.setText(item.getAnswer());
        // A new formatter is created on each bind. With no zone set, SimpleDateFormat reads the
        // time in the device's default time zone.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // A ParseException is swallowed, and the time view then keeps the text it already had.
        try{
            // Keeps the first 19 characters, the fixed-width date and time up to the seconds
            // field, so the timestamp must be at least that long or substring throws. The appended
            // Z matches nothing in the pattern, and parse(String) ignores text left over after the
            // pattern.
            Date postDate = inputFormat.parse(item.getAnswer_time().substring(0,19) + "Z");
            viewHolder.timeText.setText(TimeCountUtil.formatTimeAgo(postDate));
        }catch(ParseException e){
        }


        // The click listener is rebuilt per bind so it carries the item now shown in this holder.
        viewHolder.rootView.setOnClickListener(new SCAnswerClickListener(this,item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer,
                parent, false);
        return new UserViewHolder(view,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids track list order.
        return position;
    }

    /**
     * Refills items in place, and null keeps the current list. The adapter is not notified here,
     * so the caller must refresh it.
     */
    public void setData(List<SCAnswer> datas) {
        if (datas == null) {
            return;
        }

        items.clear();
        items.addAll(datas);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView questionText;
        public TextView answerText;
        public TextView timeText;
        public View rootView;

        /**
         * Finds the avatar, question, answer and time views once per inflated item_answer layout.
         */
        public UserViewHolder(View layoutView,int viewType) {
            super(layoutView);
            rootView = layoutView;
            avatar = rootView.findViewById(R.id.iv_head);
            questionText = rootView.findViewById(R.id.tv_question);
            answerText = rootView.findViewById(R.id.tv_answer);
            timeText = rootView.findViewById(R.id.tv_time);
        }

    }

}
