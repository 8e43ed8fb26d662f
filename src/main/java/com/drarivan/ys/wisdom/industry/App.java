/*
 * Sets up process-wide state when the application starts and keeps it in static fields that other
 * screens read: screen size, storage directories, image-loader display options, the cached user
 * and company records and the server base addresses. onCreate runs these steps in a fixed order
 * (storage paths, screen metrics, image loader, saved user data, image options, xUtils, then
 * starting and binding the music service), so each later step finds the fields it needs already
 * set. The instance also keeps a list of registered activities. tokenFail uses that list to close
 * the other screens and send the user back to login after a dialog.
 */
package com.drarivan.ys.wisdom.industry;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.drarivan.ys.wisdom.industry.atv.LoginActivity;
import com.drarivan.ys.wisdom.industry.entry.UserCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.service.MusicPlayService;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.drarivan.ys.wisdom.industry.utils.FileUtil;
import com.drarivan.ys.wisdom.industry.utils.LoadImgUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.File;
import java.util.LinkedList;

import org.xutils.x;

public class App extends Application {
    /**
     * Set in onCreate, so getApplication returns null until the application object has been
     * created.
     */
    private static App mInstance = null;

    // 工程文件目录
    public static String APPLY_DATA_PATH;
    // 工程日志文件目录
    public static String APPLE_DATA_LOG_PATH;
    // 相机拍摄图片或者上传文件缓存目录
    public static String APPLY_DATA_CAMERA_PATH;
    // 文件下载目录
    public static String APPLY_DATA_LOAD_PATH;
    /**
     * Filled in onCreate from the default display's metrics, and zero before that.
     */
    public static float SCREEN_DENSITY;
    public static int SCREEN_W;
    public static int SCREEN_H;

    // 是否已经存在存储卡的标志
    public static boolean isSDCardExistBoolean = false;
    // 存储卡路径
    public static String SDCardPath = "";

    // 缓存文件夹
    public static String cachePath = SDCardPath + "/Android/data/com.drarivan.ys.wisdom.industry/cache/";

    public static String HOST = "http://203.0.113.10:8080/ys/app/";
    public static String HOST_PIC = "http://203.0.113.10:8080/lc-oa/statics/img/";
    /**
     * Joined to HOST once, when the class loads, so a later change to HOST does not reach this
     * URL.
     */
    public static String mediaUploadHost = HOST + "oss/fileUpload/imageUpload";

    // 图片加载配置
    public static DisplayImageOptions iconLoaderImageOption;
    /**
     * Both option sets are built in onCreate with their own default image resource and stay null
     * until then.
     */
    public static DisplayImageOptions picLoaderImageOption;

    /**
     * Shared, mutable records that the login checks in AppUtil read through isLogin.
     */
    public static UserInfo userInfo = new UserInfo();
    public static UserCompanyInfo userCompanyInfo = new UserCompanyInfo();

    // false 代表应用在后台， true 代表在前台
    public static boolean isActive = false;

    /**
     * Screens register and unregister here through addActivity and removeActivity; the list holds
     * strong references until they are removed.
     */
    private LinkedList<Activity> atvList = new LinkedList<Activity>();

    public void onCreate() {
        super.onCreate();
        mInstance = App.this;

        // Runs first so the directory fields are set before anything else uses them; the return
        // value is ignored, and the paths stay unset when storage is not mounted.
        this.getSDPath();
        // Every start passes here, also a screen that its host starts without StartActivity.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        App.SCREEN_DENSITY = dm.density;
        App.SCREEN_W = dm.widthPixels;
        App.SCREEN_H = dm.heightPixels;
        // 初始化通用图片加载器
        this.initImageLoader(getApplicationContext());

        // 获取用户保存信息
        UserInfoShared userInfoSharedUtil = new UserInfoShared();
        // The stored user and company data are loaded here, before the log line that prints both
        // records.
        userInfoSharedUtil.getAllUserInfo();
        UserCompanyInfoShared userCompanyInfoShared = new UserCompanyInfoShared();
        userCompanyInfoShared.getUserCompanyInfo();

        LogUtil.LogD("应用启动获取到的用户信息：" + userInfo.toString() + "  " + userCompanyInfo.toString() );

        // 创建图片缓存的 options
        LoadImgUtil loadImgUtil = new LoadImgUtil();
        // Built after initImageLoader, using the default icon and default picture resources as
        // placeholders.
        iconLoaderImageOption = loadImgUtil.getLoaderImageOption(R.mipmap.default_icon);
        picLoaderImageOption = loadImgUtil.getLoaderImageOption(R.mipmap.default_pic);

        // xUtils is initialised with the application object before any screen uses it.
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志

        // Starting the service keeps it running apart from the binding; binding with
        // BIND_AUTO_CREATE delivers the binder to mServiceConnection later, so getMusicPlayService
        // returns null until onServiceConnected has run.
        Intent service = new Intent(this, MusicPlayService.class);
        startService(service);
        bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public static App getApplication(){
        return mInstance;
    }

    /**
     * 初始化图片加载器
     */
    public static void initImageLoader(Context context) {
        // 设置缓存路径
        File cacheDir = StorageUtils.getCacheDirectory(context);
        cachePath = cacheDir.toString();
        LogUtil.LogD("缓存位置：" + cachePath);

        // 设置缓存的参数等
        DisplayImageOptions defaultOptions =  new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .build();

        // Decoded images kept in memory are capped at 600x800, and only one size of each image is
        // cached; the LRU memory cache holds 1024 * 1024 bytes (1 MiB); three loader threads run
        // at priority 4. ImageLoader must be initialised here before AppUtil's displayImage calls.
        ImageLoaderConfiguration ilcConfig = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(600, 800)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(1024 * 1024))       // 内存缓存
                .threadPriority(4)                                  // image load 线程优先级
                .threadPoolSize(3)                                  // 线程池个数
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        ImageLoader.getInstance().init(ilcConfig);
    }

    /**
     * 存储卡存在时创建工程目录并返回true,否则返回false
     */
    public boolean getSDPath() {
        // Only the MEDIA_MOUNTED state counts as usable storage.
        isSDCardExistBoolean = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDCardExistBoolean) {
            // If the storage root is /sdcard, the paths become /sdcard/ysWisdomTea/ and its
            // media/, download/ and log/ subfolders.
            SDCardPath = Environment.getExternalStorageDirectory().toString();
            APPLY_DATA_PATH = SDCardPath + "/ysWisdomTea/";
            APPLY_DATA_CAMERA_PATH = APPLY_DATA_PATH + "media/";
            APPLY_DATA_LOAD_PATH = APPLY_DATA_PATH + "download/";
            APPLE_DATA_LOG_PATH = APPLY_DATA_PATH + "log/";

            // 生成文件夹,若文件夹已经存在则不再新建
            FileUtil.cretaFileDir(APPLY_DATA_PATH);
            FileUtil.cretaFileDir(APPLY_DATA_CAMERA_PATH);
            FileUtil.cretaFileDir(APPLY_DATA_LOAD_PATH);
            FileUtil.cretaFileDir(APPLE_DATA_LOG_PATH);
            return true;
        } else {
            // The path fields keep their previous values, which are null on a first start.
            return false;
        }
    }

    // 音频播放
    private MusicPlayService mMusicPlayService = null;
    /**
     * Receives the binder from the bind call in onCreate and keeps the service instance for
     * getMusicPlayService.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // A binder of another type throws on the cast; the catch logs it and
                // mMusicPlayService stays null.
                mMusicPlayService = ((MusicPlayService.MusicBinder) service).getService();
                Log.d("test", "Application中创建service为空：" + (mMusicPlayService == null));
                // The service gets the application context rather than an activity context.
                mMusicPlayService.setContext(getApplicationContext());
            } catch (Exception e) {
                Log.d("test", "Application中IBinder类型转换异常：" + e.toString());
            }
        }
    };

    /**
     * Returns null until the binding has connected, and also when the cast failed.
     */
    public MusicPlayService getMusicPlayService(){
        return mMusicPlayService;
    }

    public void addActivity(Activity atv){
        atvList.add(atv);
    }

    public void removeActivity(Activity atv){
        atvList.remove(atv);
    }

    /**
     * Finishes every registered activity except atv, skipping null entries, then shows a dialog on
     * atv. Confirming clears the stored login, opens LoginActivity and finishes atv. atv must
     * still be a live activity, because the dialog is attached to it.
     */
    public void tokenFail(final Activity atv){
        for (Activity activity : atvList){
            if (activity != null && activity != atv){
                activity.finish();
            }
        }

        // setCancelable(false) leaves the confirm button as the only way to close the dialog.
        new AlertDialog.Builder(atv)
                .setTitle("登录已失效")
                .setMessage("请点击确认进入登录界面")
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserInfoShared uis = new UserInfoShared();
                        // The login data is cleared before the login screen opens, so that screen
                        // starts logged out.
                        uis.clearLoginInfo();
                        Intent intent = new Intent();
                        intent.setClass(atv, LoginActivity.class);
                        atv.startActivity(intent);
                        atv.finish();
                    }
                }).show();
    }
}
