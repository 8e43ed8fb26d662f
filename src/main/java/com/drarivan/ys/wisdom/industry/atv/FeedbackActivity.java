/*
 * Collects feedback text, shows a live character count, and sends the text through FeedBackNet
 * together with the handler and a message code. onCreate builds the progress dialog and the
 * handler before it binds views. A submit click trims and filters the text, shows the dialog and
 * starts the request. FeedbackHandler then takes the reply, closes the dialog, and either offers a
 * confirm dialog that closes the screen or shows the reply's message. onDestroy drops pending
 * replies and the dialog.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.FeedBackNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.EmojiFilter;
import com.drarivan.ys.wisdom.industry.utils.InputUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 功能描述: 意见反馈
 */

public class FeedbackActivity extends BaseActivity {
    /**
     * Tags the reply. FeedBackNet is given this value and FeedbackHandler matches it against
     * msg.what.
     */
    private static final int HANDLER_MSG_SUBMIT_FEEDBACK = 1;
    @BindView(R.id.contentEdt)
    EditText contentEdt;
    @BindView(R.id.contentCountTxt)
    TextView contentCountTxt;
    @BindView(R.id.reg_btn)
    TextView regBtn;
    /**
     * Created once in onCreate and reused for every submit. It is shown on submit and dismissed by
     * the reply or by onDestroy.
     */
    private ProgressDialog feedbackDialog;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    /**
     * The handler holds only a weak reference to this activity, so a request that is still running
     * does not keep a closed screen reachable through the handler.
     */
    private Handler handler;
    FeedBackNet feedBackNet = new FeedBackNet();
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍候...");
        handler = new FeedbackHandler(this);
        // Views must be inflated and bound before the toolbar and title are used below.
        // ButterKnife fills the @BindView fields from this layout.
        setContentView(R.layout.atv_feedback);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        initView();
        titleTxt.setText("帮助反馈");
    }

    /**
     * The counter counts the raw text as typed, before trimming or emoji filtering, so it can
     * differ from the length that is sent. For example, typing 12 characters shows 12/500.
     */
    private void initView(){
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.LogD("字符长度：" + s.length());
                contentCountTxt.setText(s.length() + "/500");
            }
        });
    }

    @OnClick(R.id.reg_btn)
    public void onViewClicked() {
        submitClick();
    }

    /***
     * 提交按钮点击~
     */
    private void submitClick() {
        // Trimming and EmojiFilter run before the empty check. An empty result sends nothing and
        // shows a prompt instead.
        InputUtil.HideKeyboard(contentEdt);
        String content = EmojiFilter.filter(contentEdt.getText().toString().trim());
        if(content.equals("")){
            CustomToast.showToast("请输入内容");
        } else {
            // The guard keeps a second click during a pending request from calling show again on a
            // dialog that is already visible.
            if (!feedbackDialog.isShowing()) {
                feedbackDialog.show();
            }
            feedBackNet.submitFeedback(handler, HANDLER_MSG_SUBMIT_FEEDBACK, content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback; a reply that comes later finds
        // the activity destroyed and is dropped.
        handler.removeCallbacksAndMessages(null);
        feedbackDialog.dismiss();
    }

    private static class FeedbackHandler extends Handler {
        private WeakReference<FeedbackActivity> weakReference;

        public FeedbackHandler(FeedbackActivity atv) {
            weakReference = new WeakReference<>(atv);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FeedbackActivity atv = weakReference.get();
            // A reply is ignored once the activity has been collected or is already destroyed, so
            // no dialog opens on a dead window.
            if (atv != null && !atv.isDestroyed()) {
                switch (msg.what){
                    case HANDLER_MSG_SUBMIT_FEEDBACK:
                        if(atv.feedbackDialog.isShowing()){
                            atv.feedbackDialog.dismiss();
                        }
                        // msg.obj is cast to RequestInfo, so FeedBackNet must post a RequestInfo
                        // under this message code.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        // On success the screen closes only after the user presses the confirm
                        // button. On failure the screen stays open and the typed text is kept.
                        if(requestInfo.isSuccess()){
                            new AlertDialog.Builder(atv)
                                    .setTitle("请点击确认退出")
                                    .setMessage("提交成功")
                                    .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            atv.finish();
                                        }
                                    })
                                    .show();
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the toast.
                            CustomToast.showToast(""+requestInfo.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
