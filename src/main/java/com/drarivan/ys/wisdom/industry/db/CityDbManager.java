/*
 * Copies a SQLite database bundled as the raw resource city to a fixed path the first time, then
 * opens it and keeps the handle in db. The constructor does this at once, so getDatabase returns
 * the open handle, or null when copying or opening failed. closeDatabase closes whichever handle
 * db holds at that moment.
 */
package com.drarivan.ys.wisdom.industry.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.drarivan.ys.wisdom.industry.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 城市数据库管理类
 */
public class CityDbManager {

    //用来操作数据库
    private SQLiteDatabase db;
    private Context context;
    private final int BUFFER_SIZE = 1024;
    public static final String DB_NAME = "city.db"; //保存的数据库文件名
    public static final String PACKAGE_NAME = "com.jiahe.bumper";
    /**
     * If Environment.getDataDirectory() is /data, this becomes /data/data/ followed by
     * PACKAGE_NAME.
     */
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME; //在手机里存放数据库的位置

    private File file = null;

    public CityDbManager(Context context){
        this.context = context;
        openDatabase();
    }

    //打开数据库
    public void openDatabase(){
        // Assigns the result even when it is null, so a failed call clears any handle stored
        // earlier.
        this.db = this.openDatabase(DB_PATH+"/" + DB_NAME);
    }

    public SQLiteDatabase getDatabase(){
        return this.db;
    }

    //得到数据库文件
    private SQLiteDatabase openDatabase(String dbfile){
        SQLiteDatabase database = null;
        try{
            file = new File(dbfile);
            // Only existence is checked, so a file already at the path is opened as is and never
            // refreshed from the resource.
            if(!file.exists()){
                //欲导入的数据库
                try (InputStream is = context.getResources().openRawResource(R.raw.city);
                     FileOutputStream fos = new FileOutputStream(dbfile)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count = 0;
                    // The loop ends when read returns -1 at end of stream; a 2500-byte resource is
                    // written as 1024, 1024 and 452 bytes.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                        fos.flush();
                    }
                }
            }

            database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            this.db = database;
        }catch (FileNotFoundException e){
            Log.d("test",  "数据库文件没有找到：" + e.toString());
            e.printStackTrace();
        }catch (IOException e){
            Log.d("test",  "数据库IO异常：" + e.toString());
            e.printStackTrace();
            // A copy that broke off is removed, so the next start copies the database again.
            file.delete();
        }catch (Exception e){
            // Other failures, such as one thrown by openOrCreateDatabase, are only logged and null
            // is returned.
            Log.d("test",  "数据库异常：" + e.toString());
        }
        return database;
    }

    //关闭数据库
    public void closeDatabase(){
        if(this.db != null){
            this.db.close();
        }
    }

}
