/*
 * Shows a grid of picked images and, while fewer than the limit are held, one extra last cell that
 * shows a camera icon. setImages copies the input and appends an empty ImageItem as that cell. The
 * view holder draws each cell and reports taps to the listener, with -1 for the camera cell.
 * getImages returns the list without that cell.
 */
package com.dx.ybb_user_android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.ybb_user_android.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

  /**
   * Copy of the caller's list, plus the trailing placeholder while showCamera is set.
   */
  private List<ImageItem> images;
  private int maxCount;
  private Context context;
  private LayoutInflater inflater;
  /**
   * True exactly when the last entry of images is the placeholder.
   */
  private boolean showCamera;

  private OnItemClickListener itemClickListener;

  public ImageGridAdapter(Context context, List<ImageItem> images, int max) {

    this.context = context;
    // Must be set before setImages, which compares against it; if it were left at 0, no
    // placeholder would ever be added.
    maxCount = max;
    inflater = LayoutInflater.from(context);
    setImages(images);
  }

  public List<ImageItem> getImages() {
    // 去掉末尾的拍照占位项
    if (showCamera) return new ArrayList<>(images.subList(0, images.size() - 1));
    return images;
  }

  @Override
  public void onBindViewHolder(ImageViewHolder holder, int position) {

    holder.bind(position);
  }

  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return new ImageViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
  }

  @Override
  public int getItemCount() {

    return images.size();
  }

  public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;
    /**
     * Position reported on click, fixed at the last bind.
     */
    private int position;

    public ImageViewHolder(View v) {
      super(v);
      imageView = v.findViewById(R.id.iv_img);
    }

    public void bind(int position) {
      itemView.setOnClickListener(this);
      ImageItem imageItem = images.get(position);

      // The get above also runs for the placeholder; its empty item just goes unused.
      if (showCamera && position == getItemCount() - 1) {
        position = -1;
        imageView.setImageResource(R.mipmap.icon_carmera);
      } else {
        // The context must be an Activity, or this cast fails when binding.
        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
      }

      this.position = position;
    }

    @Override
    public void onClick(View v) {

      if (itemClickListener != null) itemClickListener.onItemClick(v, position);
    }
  }

  public void setImages(List<ImageItem> images) {

    this.images = new ArrayList<>(images);
    showCamera = false;
    // Counts only the copied input, since the placeholder is not added yet.
    if (getItemCount() < maxCount) {
      showCamera = true;
      this.images.add(new ImageItem());
    }
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener l) {

    this.itemClickListener = l;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
