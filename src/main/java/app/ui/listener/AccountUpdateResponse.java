/*
 * Receives the account fetched after a successful profile save, and holds the save response that
 * started that fetch as its owner.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;

public class AccountUpdateResponse implements IResponse<Account> {
    public final UserInfoSaveResponse owner;

    public AccountUpdateResponse(UserInfoSaveResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String code, String message, Account account) {

    }
}
