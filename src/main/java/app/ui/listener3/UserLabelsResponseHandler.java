/*
 * When the user page's label response arrives, this registers the IM extension module with the
 * application and resumes the page's lazy load.
 */
package app.ui.listener3;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class UserLabelsResponseHandler implements IResponse<AllLables> {
    public final UserFragment fragment;

    public UserLabelsResponseHandler(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public void onResponse(String code, String message, AllLables allLables) {
        // The code, message and payload are never checked, so a failed reply takes the same path
        // as a success.
        LogicRongIM.getInstance().registerExtensionModule2(BaseApplication.getInstance());
        fragment.dispatchLazyLoad();
    }
}
