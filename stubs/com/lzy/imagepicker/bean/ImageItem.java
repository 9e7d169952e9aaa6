// Stand-in for com.lzy.imagepicker.bean.ImageItem (lzy ImagePicker).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
