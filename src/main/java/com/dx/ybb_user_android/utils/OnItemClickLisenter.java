/*
 * Callback for list rows that passes the position of the tapped row.
 */
package com.dx.ybb_user_android.utils;

/**
 * 列表条目点击，参数为条目位置
 */
public interface OnItemClickLisenter {
    void onItemClick(int pos);
}
