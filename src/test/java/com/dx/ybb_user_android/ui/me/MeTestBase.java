package com.dx.ybb_user_android.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

/** List and result helpers shared by the invoice, address and identity tests. */
abstract class MeTestBase extends AppTestBase {

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The row view at a position, laid out as the screen would show it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** The intent the activity (or one of its fragments) started last. */
    static Intent forResult(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void deliver(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
