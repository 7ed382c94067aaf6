/*
 * Receives the reply to the BTSweet.loadPhotos call made by RegisterInfoSweetCallback. A
 * successful reply is silent; any reply that is not both OK and Success shows its message as an
 * error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

public class ResultToastCallback implements IResponse<String>
{
    public final RegisterInfoSweetCallback parent;

    public ResultToastCallback(RegisterInfoSweetCallback parent)
    {
        this.parent = parent;
    }


    @Override
    public void onResponse(String code, String message, String photo_id)
    {
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(message, "Success"))
            XToast.showError(message);
    }
}
