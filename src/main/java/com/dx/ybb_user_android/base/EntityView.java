/*
 * Extends BaseView with one callback that delivers a result of type M with an int tag.
 */
package com.dx.ybb_user_android.base;

public interface EntityView<M> extends BaseView{

    void response(int tag, M response);//M 包含了数组和对象
}
