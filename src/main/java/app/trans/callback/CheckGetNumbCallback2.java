package app.trans.callback;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;

/**
 * Parses the private-photo view allowance (checkViewPhoto). The reply has the checkGetNumb shape,
 * vip_times plus the numb of the first prop, so the parsing is inherited.
 */
public class CheckGetNumbCallback2 extends CheckGetNumbCallback {

    public CheckGetNumbCallback2(BTMarket market, IResponse response) {
        super(market, response);
    }
}
