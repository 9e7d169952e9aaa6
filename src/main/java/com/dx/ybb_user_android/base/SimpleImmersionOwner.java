/*
 * Contract for classes that report whether immersive styling applies and set it up.
 */
package com.dx.ybb_user_android.base;

public interface SimpleImmersionOwner {

    /**
     * 是否可以实现沉浸式
     */
    boolean immersionBarEnabled();

    /**
     * 初始化沉浸式
     */
    void initImmersionBar();
}
