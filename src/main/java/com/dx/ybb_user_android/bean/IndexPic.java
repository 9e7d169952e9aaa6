/*
 * Wraps a list of nested Pic entries, each holding just one ad image address string.
 */
package com.dx.ybb_user_android.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class IndexPic {
    List<Pic> list;

    public List<Pic> getList() {
        return list;
    }

    public static class Pic {
        String adImgUrl;

        public String getAdImgUrl() {
            return adImgUrl;
        }
    }
}
