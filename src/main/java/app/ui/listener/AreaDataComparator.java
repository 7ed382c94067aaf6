/*
 * Orders area entries by the upper-cased first letter of an index string, using the cn index when
 * the holder's activity is in Chinese and the us index otherwise.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.uilogic.LogicLanguage;

import java.util.Comparator;

// comparator from A -> Z
public class AreaDataComparator implements Comparator<AreaData> {
    private final AreaListCallback holder;

    public AreaDataComparator(final AreaListCallback holder) {
        this.holder = holder;
    }

    @Override
    public int compare(AreaData areaData, AreaData t1) {
        // A null on either side counts as equal, and only the first character is compared, so
        // "Beta" and "bravo" tie because both reduce to "B".
        if (areaData != null && t1 != null) {
            if (LogicLanguage.isChinese(holder.activity)) {
                return areaData.getCn_index().substring(0,1).toUpperCase().compareTo(t1.getCn_index().substring(0,1).toUpperCase());
            }
            return areaData.getUs_index().substring(0,1).toUpperCase().compareTo(t1.getUs_index().substring(0,1).toUpperCase());
        }
        return 0;
    }
}
