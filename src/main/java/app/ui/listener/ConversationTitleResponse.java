/*
 * Puts a looked-up user's name into the conversation title; a null or empty list leaves the title
 * unchanged.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.ConversationActivity;

import java.util.List;

public class ConversationTitleResponse implements IResponse<List<UserInfo>> {
    public final ConversationActivity activity;
    public ConversationTitleResponse(ConversationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String tag, String msg, List<UserInfo> result) {
        if(null == result || result.size() == 0)
            return ;

        // Each name overwrites the one before, so for users [A, B] the title ends as B.
        for (UserInfo userinfo:result){
            activity.mTitleTv.setText(userinfo.getName());
        }
    }
}
