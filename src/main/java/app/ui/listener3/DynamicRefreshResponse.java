/*
 * Final step after a comment removal: it stores the refreshed item in the LogicDynamic singleton.
 * Code and msg are ignored, so only a null item skips the update.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicRefreshResponse implements IResponse<Dynamic> {
	public final CommentDeleteResponse owner;

	public DynamicRefreshResponse(CommentDeleteResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String code, String msg, Dynamic data) {
		if (data != null) {
			LogicDynamic.getInstance().updateDynamic(data);
		}
	}
}
