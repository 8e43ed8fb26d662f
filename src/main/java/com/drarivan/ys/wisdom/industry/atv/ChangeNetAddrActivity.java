/*
 * Lets the user view and replace the server base address held in the shared static App.HOST. The
 * edit field starts with the current App.HOST. The toolbar menu's confirm item stores the trimmed,
 * emoji-filtered text back into App.HOST. A long press on the title resets App.HOST to a fixed
 * address.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.EmojiFilter;
import com.drarivan.ys.wisdom.industry.utils.InputUtil;

/**
 * 修改网络地址页面
 */
public class ChangeNetAddrActivity extends BaseActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.contentEdt)
    EditText contentEdt;
    @BindView(R.id.contentCountTxt)
    TextView contentCountTxt;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view setup sits in initView, so the layout and bound fields exist only after this
        // call returns.
        initView();
    }

    private void initView() {
        setContentView(R.layout.atv_change_net_addr);
        // Fills the @BindView fields from the layout just set; any use of titleTxt or contentEdt
        // before this line would find null.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("修改网络地址");
        titleTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                InputUtil.HideKeyboard(contentEdt);
                // Resets the shared address to the built-in default and shows it in the field.
                // Returning true consumes the long press.
                App.HOST = "http://203.0.113.10:8080/shop-web/";
                contentEdt.setText(App.HOST);
                CustomToast.showToast("网络地址已还原！");
                return true;
            }
        });
        // Prefills the field with whatever App.HOST currently holds, so opening and confirming
        // without edits keeps the address unchanged.
        contentEdt.setText(App.HOST);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.change_net_addr_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                InputUtil.HideKeyboard(contentEdt);
                finish();
                break;
            case R.id.definite:
                submitClick();
                break;
        }
        // Both handled items still fall through to the superclass, which receives every selected
        // item.
        return super.onOptionsItemSelected(item);
    }

    private void submitClick() {
        InputUtil.HideKeyboard(contentEdt);
        // The empty check below runs on the trimmed and filtered result, not on the raw text the
        // user typed.
        String content = EmojiFilter.filter(contentEdt.getText().toString().trim());
        if (content.equals(""))
            CustomToast.showToast("请输入内容");
        else {
            // Any non-empty text is stored as it stands into the shared field.
            App.HOST = content;
            CustomToast.showToast("网络地址已修改！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
