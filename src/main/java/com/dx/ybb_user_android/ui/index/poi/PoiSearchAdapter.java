/*
 * Lists AMap POI search hits with single selection, and colors the first occurrence of the search
 * keyword in each title. setItemsWithKeyword stores the list and the keyword together and
 * preselects the first row. onBindViewHolder then wraps the matched text in a font tag and renders
 * it with Html.fromHtml. Tapping a row moves the selection, redraws all rows and passes the index
 * to the optional listener.
 */
package com.dx.ybb_user_android.ui.index.poi;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.PoiSearchViewHolder> {

    private List<PoiItem> items;
    private Context context;
    /**
     * An empty keyword turns highlighting off. The keyword is read again on every bind, so
     * changing it affects every row at the next redraw.
     */
    private String keyword = "";
    private int selectedPosition = -1;

    private OnItemClickLisenter listener;

    public PoiSearchAdapter(Context context, List<PoiItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public PoiSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiSearchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(PoiSearchViewHolder holder, int position) {
        holder.itemView.setTag(position);
        PoiItem item = items.get(position);
        // Only the row whose position equals selectedPosition is checked. Every other row is
        // unchecked here, because a recycled view may still hold a checked box from its earlier
        // position.
        if(position == selectedPosition){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }

        String itemTitle = item.getTitle();
        // Highlighting runs only for a non-empty keyword. Otherwise the plain title is shown.
        if(!TextUtils.isEmpty(keyword)){
            try {
                if(itemTitle!=null && itemTitle.contains(keyword)){
                    String colorStr = "<font color=#19ad19>";
                    String endStr = "</font>";
                    // indexOf finds only the first match, so later occurrences stay plain.
                    // Example: the title "ABCAB" with the keyword "AB" gives index 0 and endIndex
                    // 2, which builds <font color=#19ad19>AB</font>CAB.
                    int index = itemTitle.indexOf(keyword);
                    int endIndex = index + keyword.length();
                    itemTitle = itemTitle.substring(0, index)
                            + colorStr
                            + itemTitle.substring(index,endIndex)
                            + endStr
                            + itemTitle.substring(endIndex, itemTitle.length());
                    // fromHtml turns the font tag into a colored span. The TextView then shows the
                    // keyword in color and the rest of the title unchanged.
                    Spanned html = Html.fromHtml(itemTitle);
                    holder.titleView.setText(html);
                }else{
                    holder.titleView.setText(itemTitle);
                }
            }catch (Exception e){
                e.printStackTrace();
                holder.titleView.setText(item.getTitle());
            }
        }else{
            holder.titleView.setText(item.getTitle());
        }
        holder.subtitleView.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position of the row's last bind. The selection moves before
                // the listener is called, so the listener sees the new checked row.
                int pos = (int)v.getTag();
                setSelectedPosition(pos);
                if(listener != null){
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setItemsWithKeyword(List<PoiItem> items, String keyword){
        // Each new result set starts with row 0 checked. With an empty list no row exists, so
        // nothing shows as checked.
        this.selectedPosition = 0;
        this.keyword = keyword;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickLisenter listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int pos){
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    static class PoiSearchViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView subtitleView;
        CheckBox checkBox;

        public PoiSearchViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
