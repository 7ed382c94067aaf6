/*
 * Runs one rule lookup: asks limiter.b for a rule with request and force, then passes either the
 * rule or the bh thrown on failure, with the callback, to the matching static f_2.a overload.
 */
package map.net.rule;

import com.amap.api.services.a.bh;
import com.amap.api.services.a.dn;
import com.amap.apis.utils.core.net.f_2;
import com.amap.apis.utils.core.net.g_2;
import com.amap.apis.utils.core.net.h_2;
import com.amap.apis.utils.core.net.i_2;

public class RuleRequestTask extends dn {

    public f_2 limiter;
    public g_2 request;
    public h_2 callback;
    public boolean force;

    @Override
    public void a() {
        i_2 rule;
        try {
            rule = limiter.b(request, force);
            // A bh thrown by this call is caught too and sent to the same callback.
            f_2.a(limiter, rule, callback);
        } catch (bh error) {
            f_2.a(limiter, error, callback);
        }
    }
}
