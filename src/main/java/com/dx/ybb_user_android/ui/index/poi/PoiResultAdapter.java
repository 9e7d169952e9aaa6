/*
 * Shows map POI search results from the AMap services library in a RecyclerView, each row with a
 * title, a subtitle and a check box. The adapter keeps a single selected index. Tapping a row
 * stores that index, redraws every row so only that row stays checked, and then tells the optional
 * click listener. Replacing the list through setItems clears the selection.
 */
package com.dx.ybb_user_android.ui.index.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.utils.OnItemClickLisenter;

import java.util.List;

public class PoiResultAdapter extends RecyclerView.Adapter<PoiResultAdapter.PoiResultViewHolder> {

    private List<PoiItem> items;
    private Context context;
    private OnItemClickLisenter listener;
    /**
     * -1 means no row is selected, because no bound position can equal it.
     */
    private int selectedPosition = -1;

    public PoiResultAdapter(Context context, List<PoiItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public PoiResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiResultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(PoiResultViewHolder holder, int position) {
        // The position is stored on the row view, and the click handler reads it back from there
        // when the row is tapped.
        holder.itemView.setTag(position);
        PoiItem item = items.get(position);
        if(position == selectedPosition){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        holder.titleView.setText(item.getTitle());
        // The four parts are joined with no separator. A null part would show as the text "null",
        // since that is how Java string concatenation treats null.
        holder.subtitleView.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int)v.getTag();
                // The selection is updated before the listener runs, so a listener that reads the
                // adapter sees the new index. notifyDataSetChanged rebinds every row, which
                // unchecks the row that was selected before.
                setSelectedPosition(pos);
                if(listener != null){
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<PoiItem> items){
        this.items = items;
        // The selection is reset so that an index from the old list does not check a row in the
        // new one.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickLisenter listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int pos){
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    static class PoiResultViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView subtitleView;
        CheckBox checkBox;

        public PoiResultViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
