/*
 * Text view that renders an HTML string as styled text. The listener and image types give callers
 * hooks for image clicks, image lists and alignment. RichTextListener's methods do nothing by
 * default, so a caller overrides only the ones it needs.
 */
package com.dx.ybb_user_android.widget.xrichtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 富文本：把 HTML 文本显示在 TextView 中（不加载图片）
 */
public class XRichText extends AppCompatTextView {
    private RichTextListener listener;

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText setListener(RichTextListener listener) {
        this.listener = listener;
        return this;
    }

    public void setText(String text) {
        // Null becomes empty text. This String overload sits beside TextView's CharSequence
        // setText, so only calls whose argument is typed as String get HTML parsing.
        super.setText(text == null ? "" : Html.fromHtml(text));
    }

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    /**
     * 文本中的一张图片：序号和对齐方式
     */
    public static class ImageItem {
        int index;
        /**
         * Images are centred unless setAlign changes it.
         */
        Alignment align = Alignment.CENTER;

        public int getIndex() {
            return index;
        }

        public void setAlign(Alignment align) {
            this.align = align;
        }
    }

    public static class RichTextListener {
        public boolean onImageClick(String url) {
            return false;
        }

        public void onImageList(List<String> urls, int position) {
        }

        public void onImageAlign(ImageItem imageItem) {
        }
    }
}
