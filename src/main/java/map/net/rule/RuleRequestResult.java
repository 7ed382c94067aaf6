/*
 * Pairs a bh error with an h_2 callback, with no behaviour.
 */
package map.net.rule;

import com.amap.api.services.a.bh;
import com.amap.apis.utils.core.net.h_2;

public class RuleRequestResult {
    public bh error;
    public h_2 callback;
}
