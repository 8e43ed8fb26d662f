/*
 * Launch screen that shows full screen, creates the local database file if it does not exist yet,
 * then opens WelcomePageActivity and finishes itself. It also declares a handler that holds the
 * activity weakly. On its login message, that handler waits one second, then opens the welcome
 * page, adding an is_start extra when FirstShared reports that this is not the first start.
 */
package com.drarivan.ys.wisdom.industry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.drarivan.ys.wisdom.industry.atv.BaseActivity;
import com.drarivan.ys.wisdom.industry.atv.WelcomePageActivity;
import com.drarivan.ys.wisdom.industry.db.DbHelper;
import com.drarivan.ys.wisdom.industry.shared.FirstShared;

import java.lang.ref.WeakReference;

public class StartActivity extends BaseActivity {

    private static final int HANDLER_LOGIN_MSG = 1;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.atv_start);

        this.handler = new LoginHandler(StartActivity.this);

        // create db
        if (!this.getDatabasePath(DbHelper.DB_NAME).exists()){
            DbHelper dbHelper = new DbHelper(StartActivity.this, DbHelper.DB_VERSION);
            dbHelper.getWritableDatabase();
            dbHelper.close();
        }

        Intent intent = new Intent();
        intent.setClass(StartActivity.this, WelcomePageActivity.class);
        startActivity(intent);
        // Finishing here keeps this screen out of the back stack.
        StartActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // The menu key is consumed so that it has no effect on this screen.
            case KeyEvent.KEYCODE_MENU : return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The weak reference lets a pending message outlive the activity without keeping it in memory;
     * handleMessage does nothing once the activity is gone.
     */
    private static class LoginHandler extends Handler {
        WeakReference<StartActivity> weakReference;

        public LoginHandler(StartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final StartActivity activity = weakReference.get();
            if (activity != null){
                switch (msg.what) {
                    case HANDLER_LOGIN_MSG:
                    {
                        // A new Handler on the current looper delays the routing by 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FirstShared firstShared = new FirstShared();
                                boolean isFristStart = firstShared.isFirstStartUp();
                                // On a first start the welcome page gets no extra; otherwise it
                                // receives is_start set to true.
                                if(isFristStart){
                                    Intent intent = new Intent();
                                    intent.setClass(activity, WelcomePageActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("is_start", true);
                                    intent.setClass(activity, WelcomePageActivity.class);
                                    activity.startActivity(intent);
                                }
                                // The launch screen finishes after starting the welcome page, so
                                // back does not return to it.
                                activity.finish();
                            }
                        }, 1000);
                    }
                        break;
                    default:
                }
            }
        }
    }
}
