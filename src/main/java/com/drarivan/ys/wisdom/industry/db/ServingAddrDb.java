/*
 * Holds the column names of table_serving_addr and a writable handle to platform.db taken from the
 * shared DbHelper.
 */
package com.drarivan.ys.wisdom.industry.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 管理添加的服务地址到表
 */
public class ServingAddrDb {
    //地址表
    private final String TABLE_SERVING_ADDR = "table_serving_addr";

    //id
    private final String ID = "id";

    //地址备注
    private final String ADDR_NAME = "addr_name";

    //地址
    private final String ADDRESS = "address";

    //地址细节
    private final String ADDRESS_DETAIL = "address_dateil";

    //大图片路径
    private final String NORMAL_PIC_URL = "normal_pic_url";

    //小图片路径
    private final String SMALL_PIC_IRL = "small_pic_url";

    //本地图片存储路径
    private final String PIC_PARH = "pic_path";

    //地址纬度
    private final String LAT = "latitude";

    //地址经度
    private final String LNG = "longitude";

    //车牌号
    private final String LICENSE_PLATE = "license_plate";

    //是否設為默認地址
    private final String IS_DEFAULT = "is_default";

    private DbHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Asking for a writable database makes SQLiteOpenHelper run DbHelper.onCreate when platform.db
     * does not exist yet, so constructing this object can create the file and its tables.
     */
    public ServingAddrDb() {
        this.dbHelper = DbHelper.getInstance();
        this.db = dbHelper.getWritableDatabase();
    }

}
