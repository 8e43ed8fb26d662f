/*
 * Shows a static user-agreement screen. onCreate inflates the layout, binds the annotated views,
 * installs the toolbar as an action bar with an up arrow and a blank built-in title, then fills
 * the heading and the agreement text. Tapping up finishes the activity, and the hardware menu key
 * is swallowed.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarivan.ys.wisdom.industry.R;

/**
 * 用户协议界面
 */
public class UserAgreeActivity extends BaseActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.contentTxt)
    TextView contentTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atv_user_agree);
        // Binding must follow setContentView, because the annotated views are looked up in that
        // layout. Until then toolBar and the text views are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked so that only titleTxt shows the heading.
        getSupportActionBar().setTitle("");
        titleTxt.setText("用户协议");
        contentTxt.setText(R.string.user_agree_content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the menu key so that no options menu opens. Other keys get
            // the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
