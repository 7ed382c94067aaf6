// Stand-in for the contrarywind wheelview OnItemSelectedListener: told the new position after a wheel moves.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
