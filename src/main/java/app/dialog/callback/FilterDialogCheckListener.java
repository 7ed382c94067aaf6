/*
 * Sets a filter option button's padding each time its checked state flips, so the checked and
 * unchecked looks differ only in top padding.
 */
package app.dialog.callback;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.dialog.FilterDialog;

public class FilterDialogCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final FilterDialog dialog;
    public final int padding;
    public final int paddingBottom;

    public FilterDialogCheckListener(FilterDialog dialog,int padding,int paddingBottom)
    {
        this.dialog =dialog;
        this.padding=padding;
        this.paddingBottom=paddingBottom;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton , boolean b) {
        // When checked, all four sides get padding. When unchecked, the top gets paddingBottom:
        // padding 8 and paddingBottom 12 give (8,8,8,8) versus (8,12,8,8).
        if(b){
            compoundButton.setPadding(padding, padding, padding, padding);
        }else{
            compoundButton.setPadding(padding, paddingBottom, padding, padding);
        }
    }
}
