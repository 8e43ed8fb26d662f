/*
 * Creates and opens the app's SQLite file platform.db through Android's SQLiteOpenHelper and hands
 * out one shared helper built from the application context. onCreate runs only when the file does
 * not exist yet and defines five tables. No column is declared primary key or unique, so the same
 * id can be stored more than once.
 */
package com.drarivan.ys.wisdom.industry.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarivan.ys.wisdom.industry.App;

public class DbHelper extends SQLiteOpenHelper {
	public static int DB_VERSION = 1;
	public static String DB_NAME = "platform.db";

	private static DbHelper mInstance;

	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
					int version) {
		// The factory argument is not passed on; null makes the default cursor factory apply.
		super(context, name, null, version);
	}

	public DbHelper(Context context, int version){
		this(context, DB_NAME, null, version);
	}
	public DbHelper(Context context) {
		this(context,DB_VERSION);
	}

	/**
	 * Builds the helper on the first call and returns that same object afterwards; the version
	 * used is whatever DB_VERSION holds at that first call.
	 */
	public static DbHelper getInstance(){
		if(mInstance == null){
			mInstance = new DbHelper(App.getApplication());
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE table_filter_tech(user_id INTEGER ,name TEXT, org_code TEXT,org_name TEXT)");
		db.execSQL("CREATE TABLE table_farm_info(author TEXT ,content TEXT, create_by INTEGER," +
				"create_time TEXT, id INTEGER," +
				"image TEXT," +
				"image_code TEXT," +
				"is_active INTEGER," +
				"is_top INTEGER," +
				"title TEXT," +
				"type INTEGER" +
				")");
		db.execSQL("CREATE TABLE table_tech_info(content TEXT, create_by INTEGER," +
				"create_time TEXT, id INTEGER," +
				"is_active INTEGER," +
				"title TEXT," +
				"type INTEGER" +
				")");
		db.execSQL("CREATE TABLE table_company_info(address TEXT, brief TEXT, business_license " +
				"TEXT, business_scope TEXT, contacts TEXT, corp_code TEXT, corp_name TEXT, " +
				"create_by INTEGER, create_time TEXT, email TEXT, id INTEGER, is_active INTEGER, " +
				"logo TEXT, memo TEXT, nature INTEGER, org_code_cert TEXT, tax_regist_cert TEXT, " +
				"telephone TEXT, website TEXT, type INTEGER)");
		db.execSQL("CREATE TABLE table_ad_info(content TEXT,create_by INTEGER,create_time " +
				"TEXT,id INTEGER,image TEXT,is_active INTEGER,link_url TEXT,show_index INTEGER," +
				"title TEXT)");
	}
	/**
	 * Called when DB_VERSION rises above the version stored in the file; being empty, it leaves
	 * existing tables unchanged, so statements added to onCreate reach only newly created files.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
