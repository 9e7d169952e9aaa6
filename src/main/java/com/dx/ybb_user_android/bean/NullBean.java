/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.dx.ybb_user_android.bean;

public class NullBean {
}
