/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.dx.ybb_user_android.bean;

public class PersonInfo {
}
