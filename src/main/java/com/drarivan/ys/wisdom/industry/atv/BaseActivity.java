/*
 * Keeps App's set of live activities in step with the lifecycle of every screen that extends this
 * class.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drarivan.ys.wisdom.industry.App;

/**
 * 所有界面的基类：创建时登记到 App、销毁时移出，App.tokenFail 据此关闭其它界面
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getApplication().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so App drops the activity before the framework tears it
        // down.
        App.getApplication().removeActivity(this);
        super.onDestroy();
    }
}
