// Stand-in for the RongIM kit's SingleChoiceDialog: pick one item of a list; OK reports the choice.
package io.rong.imkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Button;

import java.util.List;

public class SingleChoiceDialog extends Dialog {
    private final ListView list;
    private DialogInterface.OnClickListener okListener;

    public SingleChoiceDialog(Context context, List<String> items) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (okListener != null) okListener.onClick(this, getSelectItem());
            dismiss();
        });
        root.addView(list);
        root.addView(ok);
        setContentView(root);
    }

    public void setOnOKButtonListener(DialogInterface.OnClickListener listener) { okListener = listener; }

    /** The chosen row, or -1 when none is chosen. */
    public int getSelectItem() { return list.getCheckedItemPosition(); }
}
