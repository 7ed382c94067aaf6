/*
 * Receives the dynamic item refetched after a comment reply is posted and, if one came back, hands
 * it to the LogicDynamic singleton; code and message are not checked, so only a null item is
 * skipped.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicCacheCallback implements IResponse<Dynamic> {

    public final CommentPostCallback owner;

    public DynamicCacheCallback(CommentPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String code, String msg, Dynamic data) {
        if (data != null)
            LogicDynamic.getInstance().updateDynamic(data);
    }

}
