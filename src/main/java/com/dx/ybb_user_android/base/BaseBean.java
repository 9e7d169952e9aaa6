package com.dx.ybb_user_android.base;

import java.io.Serializable;

//所有bean继承BaseBean自动序列化
public abstract class BaseBean implements Serializable {
}
