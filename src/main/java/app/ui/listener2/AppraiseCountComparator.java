/*
 * Orders appraisals by count, largest first, for sorting.
 */
package app.ui.listener2;

import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.ui.adapter.AppraiseAdapter;

import java.util.Comparator;

public class AppraiseCountComparator implements Comparator<Appraise> {
    public final AppraiseAdapter adapter;

    public AppraiseCountComparator(AppraiseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Integer.compare with the arguments swapped gives descending order and avoids the overflow a
     * subtraction could hit; for counts 7 and 2, the 7 comes first.
     */
    @Override
    public int compare(Appraise o1, Appraise o2) {
        // Descending by count
        return Integer.compare(o2.getCount(), o1.getCount());
    }
}
