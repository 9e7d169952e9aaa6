/*
 * Lets the user write a remark of up to 200 characters, attach images capped by maxSelectCount,
 * and return the text to the caller. initView sets up the save action, the image grid and a live
 * character counter. Grid clicks go through onItemClick, which either previews existing images or
 * opens a menu to pick or take one. Both screens report back to onActivityResult, which updates
 * selectedImages and pushes it to the adapter. Save returns only the "remark" extra with RESULT_OK
 * and refuses an empty remark with a toast.
 */
package com.dx.ybb_user_android.ui.index;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.ui.ImageGridAdapter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.TitleBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

public class RemarkActivity extends BaseActivity implements ImageGridAdapter.OnItemClickListener {

    @BindView(R.id.et_content)
    EditText contentEt;
    @BindView(R.id.tv_label)
    TextView labelTv;
    @BindView(R.id.reclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    private ImageGridAdapter imageAdapter;
    private ArrayList<ImageItem> selectedImages;
    /**
     * The picker's limit is this value minus the images already held; for example, 1 - 0 = 1 when
     * the grid is empty.
     */
    private int maxSelectCount = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {
        titleBar.setRightText("保存");
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = contentEt.getText().toString();
                if (remark.length() == 0) {
                    ToastUtils.showToast("请输入备注信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("remark", remark);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The same list is given to the adapter and later passed back through setImages, so
        // changes made in onActivityResult reach the grid.
        selectedImages = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(this, selectedImages, maxSelectCount);
        imageAdapter.setOnItemClickListener(this);
        // Four images per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // setText runs this watcher again with the shortened text, and that second pass
                // updates the counter. Up to the cap, 37 characters show "37/200".
                if (text.length() > 200) {
                    contentEt.setText(text.substring(0, 200));
                    labelTv.setText("200/200");
                } else {
                    labelTv.setText(text.length() + "/200");
                }
            }
        });
    }

    /**
     * Holds the last list received from the picker or the preview; it is copied into
     * selectedImages only if it is not null.
     */
    ArrayList<ImageItem> resultImages = null;

    @Override
    public void onItemClick(View view, int position) {

        // Position -1 is handled as the add action. Any other position previews the existing
        // images with request code 101.
        if (position != -1) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        } else {
            new sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment(this)
                    .addMenuItems(new sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem("从相册选择"))
                    .addMenuItems(new sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem("拍照"))
                    .setOnItemClickListener(new sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView itemView, int pos) {
                            Intent intent;
                            if (pos == 0) {
                                intent = new Intent(RemarkActivity.this, ImageGridActivity.class);
                                // The limit is recomputed on every pick from the images already
                                // held, so it is 0 once the one allowed image is present.
                                ImagePicker.getInstance().setSelectLimit(maxSelectCount - selectedImages.size());
                            } else {
                                ImagePicker.getInstance().setSelectLimit(maxSelectCount - selectedImages.size());
                                intent = new Intent(RemarkActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true);  //如果是直接拍照
                            }
                            // Both menu choices use request code 100; only the TAKE extra
                            // separates the camera from the album.
                            startActivityForResult(intent, 100);
                        }
                    })
                    .show();
        }
    }

    /**
     * 选择图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 with request 100 appends the picked images. Result code 1005 with
        // request 101 replaces the list with the one returned from preview. Any other combination,
        // or a missing list, returns without touching the grid.
        if (resultCode == 1004) {
            if (data == null || requestCode != 100) {
                return;
            }
            resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (resultImages == null) {
                return;
            }

            selectedImages.addAll(resultImages);
        } else {
            if (resultCode != 1005 || data == null || requestCode != 101) {
                return;
            }
            resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (resultImages == null) {
                return;
            }
            // The list is cleared first so it matches the preview's returned items exactly.
            selectedImages.clear();
            selectedImages.addAll(resultImages);
        }
        imageAdapter.setImages(selectedImages);
    }
}
