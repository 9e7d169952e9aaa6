/*
 * Collects a driver's name, ID number and ten document photos, uploads each photo, then submits
 * the uploaded URLs for identity review. Tapping one of ten photo areas sets a slot index from 0
 * to 9 and opens a picker whose request code is 10086 plus that index. onActivityResult maps the
 * code back to the slot, previews the picked file in the matching ImageView and hands it to
 * compressAndUpload. After Luban compression the file is posted through the presenter, and the
 * presenter's code 52 reply stores the returned URL in that slot's field. The submit button checks
 * the two text fields and all ten URLs in a fixed order and, when all are set, sends them grouped
 * as six typed records; code 33 confirms and closes the screen.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.FileResponse;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentityActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.tv_name)
    EditText nameEt;

    @BindView(R.id.tv_idno)
    EditText idnoEt;

    @BindView(R.id.iv_id_driver_back)
    ImageView idBackIv;

    @BindView(R.id.iv_id_driver_front)
    ImageView idFrontIv;

    @BindView(R.id.iv_jsz_back)
    ImageView jszBackIv;

    @BindView(R.id.iv_jsz_front)
    ImageView jszFrontIv;

    @BindView(R.id.iv_xs_back)
    ImageView xsBackIv;

    @BindView(R.id.iv_xs_front)
    ImageView xsFrontIv;

    @BindView(R.id.iv_car_front)
    ImageView carFrontIv;

    @BindView(R.id.iv_car_back)
    ImageView carBackIv;

    @BindView(R.id.iv_fdj)
    ImageView fdjIv;

    @BindView(R.id.iv_cjno)
    ImageView cjIv;

    /**
     * Server URLs of uploaded photos, one per slot; each stays null until a code 52 reply for that
     * slot arrives, and the submit check treats null or empty as not uploaded.
     */
    String idFrontUrl;
    String idBackUrl;
    String jszFrontUrl;
    String jszBackUrl;
    String xsFrontUrl;
    String xsBackUrl;
    String carFrontUrl;
    String carBackUrl;
    String fdjUrl;
    String cjnoUrl;

    /**
     * The slot being filled, 0 to 9, in the same order as the onClick cases. It sets the request
     * code (10086 + index).
     */
    int photoIndex = 0;
    /**
     * The slot of the last upload sent, taken from its request code: its result is written there
     * even if another slot was tapped meanwhile.
     */
    int uploadIndex = 0;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_identity;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * Nothing is prepared here; the views are bound by the generated binding class, and no data is
     * loaded until the user picks photos.
     */
    @Override
    public void initView() {

    }

    /**
     * Rebuilt on every handled picker result and read only at index 0 by compressAndUpload, so it
     * must be filled before that call.
     */
    private ArrayList<ImageItem> selectedImages; //选中的图片集合

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data != null && resultCode == 1004) {
            selectedImages = new ArrayList<>();

            // The picked items come back under this extra key; because the select limit is set to
            // 1 before launch, only the first item is used.
            selectedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedItems != null) {
                selectedImages.addAll(selectedItems);
                ImageItem imageItem = selectedImages.get(0);
                // The upload starts before the preview is set. Its result is stored by requestCode.
                compressAndUpload(requestCode - 10086);
                // Example: a result for request code 10090 uploads into slot 4 (10090 − 10086) and
                // previews in xsFrontIv; codes 10094 and 10095 go to cjIv and fdjIv, matching
                // slots 8 and 9. A code outside 10086 to 10095 gets no preview.
                switch (requestCode) {
                    case 10086:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(idFrontIv);
                        break;
                    case 10087:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(idBackIv);
                        break;
                    case 10088:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(jszFrontIv);
                        break;
                    case 10089:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(jszBackIv);
                        break;
                    case 10090:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(xsFrontIv);
                        break;
                    case 10091:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(xsBackIv);
                        break;
                    case 10092:

                        Picasso.with(getContext()).load(new File(imageItem.path)).into(carFrontIv);
                        break;
                    case 10093:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(carBackIv);
                        break;
                    case 10094:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(cjIv);
                        break;
                    case 10095:
                        Picasso.with(getContext()).load(new File(imageItem.path)).into(fdjIv);
                        break;
                }
            }
        }
    }

    /**
     * Raw list from the picker result, copied into selectedImages; kept as a field but only read
     * inside onActivityResult.
     */
    ArrayList<ImageItem> selectedItems = null;
    /**
     * Compresses the first selected image, then posts it as multipart form data for the given slot.
     * Nothing is uploaded if compression fails: a toast asks for another photo, the slot's URL keeps
     * its old value, and if it was never set the register check still stops on it.
     */
    private void compressAndUpload(final int slot) {
        // Reads the path of the first selected image; the slot argument, not photoIndex, decides
        // where the result is stored.
        File file = new File(selectedImages.get(0).path);

        // ignoreBy(100) makes Luban leave files under about 100 KB uncompressed; the predicate
        // below returns false for empty paths and for names ending in .gif in any letter case, so
        // those are not compressed.
        Luban.with(this).load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif") ;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件

                        MultipartBody.Builder body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("output", "json2");

                        body.addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));

                        MultipartBody request = body.build();
                        // uploadIndex is set right before the request so the code 52 reply can be
                        // matched to this slot; it holds only the most recent slot sent.
                        uploadIndex = slot;
                        presenter.uploadFile(request);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        ToastUtils.showToast("图片处理失败，请重新选择");
                    }
                }).launch();

    }

    /**
     * One handler for the ten photo areas and the submit button; the binding class routes all
     * eleven clicks here and the view id picks the case.
     */
    @OnClick({R.id.layout_idno_front, R.id.layout_idno_back, R.id.layout_jsz_front, R.id.layout_jsz_back, R.id.layout_xs_front, R.id.layout_xs_back, R.id.layout_car_front, R.id.layout_car_back,R.id.layout_cjno,R.id.layout_fdj,R.id.tv_regiser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_idno_front:
                // Slots 0 to 9 follow the case order below, and the index is also the offset from
                // 10086 used as request code, e.g. layout_jsz_back gives 3 and request code 10089.
                photoIndex = 0;
                showPickDialog(photoIndex);
                break;
            case R.id.layout_idno_back:
                photoIndex = 1;
                showPickDialog(photoIndex);
                break;
            case R.id.layout_jsz_front:
                photoIndex = 2;
                showPickDialog(photoIndex);
                break;
            case R.id.layout_jsz_back:
                photoIndex = 3;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_xs_front:
                photoIndex = 4;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_xs_back:
                photoIndex = 5;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_car_front:
                photoIndex = 6;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_car_back:
                photoIndex = 7;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_cjno:
                photoIndex = 8;

                showPickDialog(photoIndex);
                break;
            case R.id.layout_fdj:
                photoIndex = 9;

                showPickDialog(photoIndex);
                break;
            // Validation stops at the first missing item in this order: name, ID number, then the
            // ten photo URLs ending with cjnoUrl and fdjUrl; only that item's message is shown.
            case R.id.tv_regiser:
                String messg = "";
                if(TextUtils.isEmpty(nameEt.getText().toString())){
                  messg = "请输入姓名";
                }else  if(TextUtils.isEmpty(idnoEt.getText().toString())){
                    messg = "请输入身份证号";
                }else  if(TextUtils.isEmpty(idFrontUrl)){
                    messg = "请上传司机身份证正面照片";
                }else  if(TextUtils.isEmpty(idBackUrl)){
                    messg = "请上传司机身份证背面照片";
                }else  if(TextUtils.isEmpty(jszFrontUrl)){
                    messg = "请上传驾驶证正面照片";
                }else  if(TextUtils.isEmpty(jszBackUrl)){
                    messg = "请上传驾驶证背面照片";
                }else  if(TextUtils.isEmpty(xsFrontUrl)){
                    messg = "请上传行驶证正面照片";
                }else  if(TextUtils.isEmpty(xsBackUrl)){
                    messg = "请上传行驶证背面照片";
                }else  if(TextUtils.isEmpty(carFrontUrl)){
                    messg = "请上传车头照片";
                }else  if(TextUtils.isEmpty(carBackUrl)){
                    messg = "请上传车尾照片";
                }else  if(TextUtils.isEmpty(cjnoUrl)){
                    messg = "请上传车架号照片";
                }else  if(TextUtils.isEmpty(fdjUrl)){
                    messg = "请上传发动机号照片";
                }else{
                    // All items present: the URLs are grouped into six records, one per type 1 to
                    // 6; records 1 to 4 carry front and back images, while 5 and 6 carry only a
                    // front image.
                    HashMap<String, String> map = new HashMap<>();

                    map.put("type","1");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map.put("frontImg",idFrontUrl);//认证资料正面照

                    map.put("backImg",idBackUrl);//认证资料背面照

                    HashMap<String, String> map2 = new HashMap<>();

                    map2.put("type","2");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map2.put("frontImg",jszFrontUrl);//认证资料正面照

                    map2.put("backImg",jszBackUrl);//认证资料背面照
                    HashMap<String, String> map3 = new HashMap<>();

                    map3.put("type","3");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map3.put("frontImg",xsFrontUrl);//认证资料正面照

                    map3.put("backImg",xsBackUrl);//认证资料背面照

                    HashMap<String, String> map4 = new HashMap<>();

                    map4.put("type","4");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map4.put("frontImg",carFrontUrl);//认证资料正面照

                    map4.put("backImg",carBackUrl);//认证资料背面照

                    HashMap<String, String> map5 = new HashMap<>();

                    map5.put("type","5");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map5.put("frontImg",fdjUrl);//认证资料正面照


                    HashMap<String, String> map6 = new HashMap<>();

                    map6.put("type","6");//认证类型 1：身份证 2：驾驶证 3：行驶证 4：车辆 5：发动机 6：车架号
                    map6.put("frontImg",cjnoUrl);//认证资料正面照



                    // The top-level payload carries the records as an array in type order 1 to 6,
                    // along with the ID number, the user name and a fixed createWhere of 2.
                    HashMap<String, Object> submit = new HashMap<>();
                    submit.put("createWhere","2");

                    submit.put("idCard",idnoEt.getText().toString());//身份证

                    submit.put("customerAuthDetails",new HashMap[]{map,map2,map3,map4,map5,map6});
                    submit.put("userName",nameEt.getText().toString());

                    presenter.submitIdentity(submit);
                }
                // messg stays empty when the submit request was sent, so the toast and early
                // return run only for a failed check.
                if(!TextUtils.isEmpty(messg)){
                    ToastUtils.showToast(messg);
                    return;
                }
                break;
        }
    }
    /**
     * The index arrives as a final parameter that shadows the field, so each sheet item's listener
     * launches with the slot that was current when the dialog opened.
     */
    private void showPickDialog(final int photoIndex) {
        new com.hb.dialog.myDialog.ActionSheetDialog(this).builder()
                .setTitle("请选择")
                .addSheetItem("相册", null, new com.hb.dialog.myDialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The picker is a shared instance, so the limit of 1 is set before each
                        // launch; onActivityResult relies on the first item only.
                        ImagePicker.getInstance().setSelectLimit(1);

                        // 请求码与 onActivityResult 中的预览位置对应
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        startActivityForResult(intent, 10086 + photoIndex);
                    }
                }).addSheetItem("拍照", null, new com.hb.dialog.myDialog.ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Same launch as the album item plus the TAKE extra; the request code is
                // identical, so both paths return to the same slot.
                ImagePicker.getInstance().setSelectLimit(1);

                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 10086 + photoIndex);
            }
        })
                .show();
    }

    /**
     * Replies from the presenter arrive by numeric code: 33 for the identity submission and 52 for
     * a file upload; any other code is ignored.
     */
    @Override
    public void response(int code, Object obj) {
        switch (code) {
            case 33:
                ToastUtils.showToast("提交成功，请等待审核。");
                finish();
                break;
            case 52:

                // A null upload result leaves the slot's URL untouched, so the submit check will
                // still ask for it if it was never set.
                if (obj == null) {
                    return;
                }
                FileResponse fileResponse = (FileResponse) obj;
                // The URL goes to the slot the upload was sent for. Indexes 8 and 9 fill cjnoUrl and
                // fdjUrl, the same order as in onClick.
                if (uploadIndex == 0) {
                    idFrontUrl = fileResponse.getUrl();
                } else if (uploadIndex == 1) {
                    idBackUrl = fileResponse.getUrl();
                } else if (uploadIndex == 2) {
                    jszFrontUrl = fileResponse.getUrl();
                } else if (uploadIndex == 3) {
                    jszBackUrl = fileResponse.getUrl();
                } else if (uploadIndex == 4) {
                    xsFrontUrl = fileResponse.getUrl();
                } else if (uploadIndex == 5) {
                    xsBackUrl = fileResponse.getUrl();
                } else if (uploadIndex == 6) {
                    carFrontUrl = fileResponse.getUrl();
                } else if (uploadIndex == 7) {
                    carBackUrl = fileResponse.getUrl();
                } else if (uploadIndex == 8) {
                    cjnoUrl = fileResponse.getUrl();
                } else if (uploadIndex == 9) {
                    fdjUrl = fileResponse.getUrl();
                }
                break;
        }
    }
}
