/*
 * Static helpers shared across screens. They load images through the universal image loader with
 * the option sets built in App, turn a stored picture name into a sized server URL, open the image
 * pager or the system viewer, route to the login screen based on App.userInfo's login state, and
 * name upload files. The image helpers rely on App.onCreate having already initialised ImageLoader
 * and the option fields.
 */
package com.drarivan.ys.wisdom.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivan.ys.wisdom.industry.atv.LoginActivity;
import com.drarivan.ys.wisdom.industry.utils.LoadImgUtil;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.browse.ImagePagerActivity;

public class AppUtil {
    /**
     * Integer flag values kept as 1 and 0.
     */
    public final static int TRUE = 1;
    public final static int FALSE = 0;
    public static boolean isDebug = false;
    public static final String FILE_IMAGE_SUFFIX = ".jpg";
    // tru -> 小农户技改(tech_record) fiu -> 小农户头像(farmer_icon_upload) ...
    public static final String FILE_TYPE_IMAGE = "image";
    public static final String FILE_TYPE_VIDEO = "video";
    public static final String FILE_TYPE_COMPANY_LOGO = "logo";
    public static final String FILE_TYPE_TECH_RECORD = "tru";
    public static final String FILE_TYPE_FARMER_ICON = "fiu";
    public static final String FILE_DIR_DEMON = "tech_demon";
    public static final String FILE_DIR_GUIDE = "tech_guide";

    // 云端图片命名
    public static final String PIC_LARGE = "_1000x1000";
    public static final String PIC_MEDIUM = "_500x500";
    public static final String PIC_SMALL = "_200x200";
    public static final String PIC_MAIN_TOP = "_500x200";
    public static final String PIC_COMPLETE = "";

    /**
     * Bundled drawable resources for the company banner, company pictures and product pictures.
     */
    public static final Integer[] companyTopPicRes = new Integer[]{
            R.mipmap.company_top1,
            R.mipmap.company_top2,
            R.mipmap.company_top3};

    public static final Integer[] companyPicRes = new Integer[]{
            R.mipmap.company_1,
            R.mipmap.company_2,
            R.mipmap.company_3,
            R.mipmap.company_4,
            R.mipmap.company_5,
            R.mipmap.company_6
    };

    public static final Integer[] productPicRes = new Integer[]{
            R.mipmap.product_1,
            R.mipmap.product_2
    };

    /**
     * 根据图片地址加载头像
     */
    public static void setUserIconByPicName(ImageView igv, String picName){
        // Uses the icon option set, so a failed load shows the default icon.
        ImageLoader.getInstance().displayImage(picName, igv, App.iconLoaderImageOption);
    }

    public static void setPicByPicName(ImageView igv, String picName){
        ImageLoader.getInstance().displayImage(picName, igv, App.picLoaderImageOption);
    }

    /**
     * Builds a new option set on each call, with errImageRes as the fallback image.
     */
    public static void setPicByPicName(ImageView igv, String picName, int errImageRes){
        LoadImgUtil loadImgUtil = new LoadImgUtil();
        ImageLoader.getInstance().displayImage(picName, igv, loadImgUtil.getLoaderImageOption(errImageRes));
    }

    /**
     * The regex splits only at the last dot, because the lookahead allows no further dot after it.
     * With "a/b.c.jpg" and PIC_SMALL the parts are "a/b.c" and "jpg", giving HOST_PIC +
     * "a/b.c_200x200.jpg". A name with no dot, or one ending in a dot (Java drops the trailing
     * empty part), yields one part and returns null. A null url throws.
     */
    public static String getPicUrlByUrlAndType(String url, String type){
        String[] str = url.split("\\.(?=[^.]*$)");

        for(String s : str){
        }

        if (str != null && str.length == 2){
            return App.HOST_PIC + str[0] + type + "." + str[1];
        }else
            return null;
    }

    /**
     * The start position and the URL array go to the pager under the keys index and urls.
     */
    public static void enterImageBrowseByPics(Context context, String[] pics, int item){
        Intent intent = new Intent();
        intent.setClass(context, ImagePagerActivity.class);
        intent.putExtra("index", item);
        intent.putExtra("urls", pics);
        context.startActivity(intent);
    }

    /**
     * Same extras as enterImageBrowseByPics, but started with a shared-element transition from ig.
     */
    public static void enterImageBrowseByPics2(final Context context, Activity atv, String[] pics, int item, View ig){
        final Intent intent = new Intent();
        intent.setClass(context, ImagePagerActivity.class);
        intent.putExtra("index", item);
        intent.putExtra("urls", pics);
        startWithTransition(atv, intent, ig);
    }

    /**
     * Copies the list into an array, since the urls extra is passed as String[].
     */
    public static void enterImageBrowseByPics(Context context, List<String> listPics, int item){
        String[] pics = new String[listPics.size()];
        for (int i = 0; i < pics.length; i++){
            pics[i] = listPics.get(i);
        }

        Intent intent = new Intent();
        intent.setClass(context, ImagePagerActivity.class);
        intent.putExtra("index", item);
        intent.putExtra("urls", pics);
        context.startActivity(intent);
    }

    public static void enterVideoBrowseByVideoUrl(Context context, String videoUrl){
    }

    public static void previewPicByPath(Context context, String picPath){
        // 使用系统方式打开图片
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Builds a file URI from the local path and lets the system choose an image viewer.
        Uri uri = Uri.fromFile(new File(picPath));
        intent.setDataAndType(uri, "image/*");
        context.startActivity(intent);
    }

    /**
     * Opens the login screen only when the user is not logged in; otherwise it does nothing.
     */
    public static void enterLoginActivityByIsLogin(Context context){
        if (!App.userInfo.isLogin()){
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static void enterNewActivityByIsLogin(Context context, Class<?> targerClazz){
        if (App.userInfo.isLogin()){
            Intent intent = new Intent();
            intent.setClass(context, targerClazz);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true when the user is logged in; otherwise it opens the login screen and returns
     * false, so callers can stop what they were doing.
     */
    public static boolean isLoginAndEnterLoginAtv(Context context){
        boolean res = false;
        if (App.userInfo.isLogin()){
           res = true;
        }else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
        return res;
    }

    /**
     * The transition name "image" is set on the source view and must match the name on the target
     * view for the shared-element animation.
     */
    public static void startWithTransition(Activity atv, Intent intent, View ig) {
        ViewCompat.setTransitionName(ig, "image");
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(atv, ig, "image");
        atv.startActivity(intent, optionsCompat.toBundle());
    }

    public static String getFileNameByType(String type, int i){
        // The name joins type, user id, "t", the current milliseconds and i with no separator, so
        // type "tru", user 7 and i 2 give "tru7t" + millis + "2.jpg". i keeps apart files named in
        // the same millisecond.
        return type + App.userInfo.getUserId() + "t" + System.currentTimeMillis() + i + FILE_IMAGE_SUFFIX;
    }
}
