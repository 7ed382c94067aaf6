/*
 * Binds top-level comments (Comment1stBean) into the item_comment_new layout through
 * BaseQuickAdapter. Each row shows the avatar, name, sex icon, age, content, relative time, like
 * state and a delete control, plus a nested VerticalCommentLayout for replies. The accountId set
 * by setAccountId is passed down to the nested layout, and together with the signed-in account
 * from BTAccount it decides whether delete is shown. Clicks on the group, like and delete views go
 * through BaseQuickAdapter's child-click mechanism, the constructor's listener goes to the nested
 * layout, and avatar clicks go to CommentUserOpenListener.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.view.CircleImageView;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.tlink.prinerix.R;

import app.ui.listener2.CommentUserOpenListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentAdapter extends BaseQuickAdapter<Comment1stBean, BaseViewHolder> {
    public VerticalCommentLayout.CommentItemClickListener listener;
    /**
     * Compared as a string with the signed-in account id. A null value matches no non-null id.
     */
    public String accountId;

    public CommentAdapter(VerticalCommentLayout.CommentItemClickListener listener) {
        super(R.layout.item_comment_new);
        this.listener = listener;
    }

    public void setAccountId(String accountId){
        this.accountId = accountId;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final Comment1stBean item) {

        CircleImageView imageView = helper.getView(R.id.iv_header);
        ImageView iv_like = helper.getView(R.id.iv_like);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_content = helper.getView(io.rong.imkit.R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_delete = helper.getView(R.id.tv_delete);

        RelativeLayout rl_sex = helper.getView(R.id.rl_sex);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        TextView tv_age = helper.getView(R.id.tv_age);

        // This pattern has no zone part, and DateFormat.parse(String) stops where the pattern
        // ends. The appended Z is therefore ignored, and the time is read in the default zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String time;
        try{
            // The first 19 characters are the yyyy-MM-ddTHH:mm:ss part. On a parse failure, the
            // time text is left as it was.
            time = item.getCreateTime().substring(0,19);
            time = time+"Z";
            Date gpsUTCDate = sdf1.parse(time);
            tv_time.setText(TimeCountUtil.formatTimeAgo(gpsUTCDate));
        }catch (ParseException e)
        {

        }


        // Clicks on these ids are reported to the adapter's item child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.rl_group);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.tv_delete);

        iv_like.setImageResource(item.getIsLike() == 0 ? R.drawable.ic_unlike : R.drawable.ic_like);
        tv_like_count.setText("" + item.getLikeCount());
        tv_like_count.setVisibility(item.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);
        
        Account account = BTAccount.getInstance().getAccount();

        if(account != null){
            // Delete shows when either accountId or the comment's user id equals the signed-in
            // account id. INVISIBLE keeps the view's space in the layout. With no signed-in
            // account, delete visibility is not touched.
            if (TextUtils.equals(accountId, Long.toString(account.getAccount_id()))
                    || TextUtils.equals(item.getUserId(), Long.toString(account.getAccount_id())))
            {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.INVISIBLE);
            }
        }

        iv_like.setVisibility(View.GONE);
        tv_like_count.setVisibility(View.GONE);

        //内容
        tv_content.setText(item.getContent());

        //昵称
        tv_user_name.setText(item.getUserName());

        //性別年龄
        iv_sex.setImageResource(item.getSex() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
        item.getSex();
        tv_age.setTextColor(mContext.getResources()
                .getColor(R.color.colorWhite));
        tv_age.setText(""+item.getAge());

        // Glide shows ic_header until the head image loads, and the image URL is wrapped in
        // MyGlideUrl for the request.
        Glide.with(mContext).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(item.getHeadImg())).into(imageView);

        // The total reply count, cast to int. A count of zero hides the nested layout.
        int commentSize = (int)item.getTotalCount();

        final VerticalCommentLayout verticalCommentLayout = (VerticalCommentLayout) helper.getView(R.id.verticalCommentLayout);
        verticalCommentLayout.setVisibility(commentSize == 0 ? View.GONE : View.VISIBLE);
        verticalCommentLayout.setAccountId(accountId);
        verticalCommentLayout.setTotalCount(commentSize);
        // The nested layout receives this row's adapter position along with the click listener and
        // the total count before populate runs.
        verticalCommentLayout.setPosition(helper.getAdapterPosition());
        verticalCommentLayout.setOnCommentItemClickListener(listener);
        helper.getAdapterPosition();
        verticalCommentLayout.populate(item.getComment2ndBeans(),commentSize,false);

        // A new listener is created per bind, carrying this row's comment.
        imageView.setOnClickListener(new CommentUserOpenListener(this,item));
    }

    // Accessors used by the listener classes.
    public static Context getContext(CommentAdapter adapter) {
        // Both accessors return the same mContext inherited from BaseQuickAdapter.
        return adapter.mContext;
    }

    public static Context getHostContext(CommentAdapter adapter) {
        return adapter.mContext;
    }
}
