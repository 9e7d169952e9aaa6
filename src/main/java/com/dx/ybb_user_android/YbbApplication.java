/*
 * Sets up process-wide state for the app. onCreate stores itself and the application context in
 * static fields, starts crash reporting, sets up the single-image picker and registers with
 * WeChat. A static Stack of activities is shared with BaseActivity, which pushes each activity
 * from onCreate and removes it from onDestroy; getCurrentActivity reads the top of that stack. The
 * static block gives every SmartRefreshLayout its default header and footer factories before any
 * layout is built. Latitude and longitude are plain holders read and written only through their
 * getters and setters.
 */
package com.dx.ybb_user_android;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.dx.ybb_user_android.ui.index.PickerImageLoader;
import com.dx.ybb_user_android.utils.AppManager;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Stack;

public class YbbApplication extends MultiDexApplication {
    public double latitude;
    public double longitude;

    public static Context appContext;
    /**
     * 全局实例
     */
    public static YbbApplication instance;
    /**
     * activity栈
     */
    public static Stack<Activity> activityStack;


    /**
     * 单实例Application
     */
    public static synchronized YbbApplication getInstance() {
        // After onCreate has run, instance already holds the system-created application and is
        // returned as is.
        if (null == instance) {
            instance = new YbbApplication();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // The stack is created lazily, so it stays null until the first activity registers.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取当前Activity（栈顶Activity）
     */
    public Activity getCurrentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty, and a
        // NullPointerException occurs if no activity has been added yet.
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void removeActivity(Activity activity) {
        // Removes the activity from the stack and calls finish on it; a null argument does
        // nothing.
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext must be set here, before createWXAPI below receives it.
        instance = this;
        appContext = getApplicationContext();
        //bugly异常收集 建议在集成时设置
        CrashReport.initCrashReport(getApplicationContext());

        AppManager.getAppManager().setContext(this);

        // The picker is set to pick one image at a time, with no camera entry and no cropping, and
        // loads images through PickerImageLoader.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);

        // The API object is created without an app id; the id is supplied through registerApp on
        // the next line, and the object is not kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(appContext, null);

        api.registerApp(AppConstants.wechatAppId);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex.install loads the secondary dex
        // files before any of the setup code above.
        MultiDex.install(this);
    }

    static {

        /*
         * 刷新头
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This runs for each header that is created, so every refresh layout gets these
                // two color resources as its primary colors.
                layout.setPrimaryColorsId(R.color.bgColor, R.color.textcolor_first);//全局设置（主题色）
                return new ClassicsHeader(context);
            }
        });

        /*
         * 刷新尾
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
    }

}
