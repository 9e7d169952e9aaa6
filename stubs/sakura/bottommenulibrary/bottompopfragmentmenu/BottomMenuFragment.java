// Stand-in for sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment (BottomMenu).
package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A list at the bottom of the screen; a tap reports the item's row and position, then closes it. */
public class BottomMenuFragment {
    private final Activity activity;
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public BottomMenuFragment(Activity activity) {
        this.activity = activity;
    }

    public BottomMenuFragment addMenuItems(MenuItem item) {
        items.add(item.text);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items.toArray(new String[0]), (d, which) -> {
            ListView list = ((AlertDialog) d).getListView();
            if (listener != null) {
                listener.onItemClick((TextView) list.getChildAt(which - list.getFirstVisiblePosition()), which);
            }
        }).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public interface OnItemClickListener {
        void onItemClick(TextView menu_item, int position);
    }
}
