/*
 * Shows the signed-in user's name, type and phone, and opens other screens from its rows and
 * toolbar menu. onCreate prepares one shared progress dialog and a SetupHandler. Clearing the
 * cache deletes the image cache on a worker thread, then posts a message to that handler, which
 * dismisses the dialog and shows a toast on the main thread. The user-info screen is started for a
 * result; a RESULT_OK reply opens the login screen and finishes the host activity. Logging out
 * clears the stored login data and leaves for the login screen in the same way.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entrytype.UserTypeEnum;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.FileUtil;
import com.drarivan.ys.wisdom.industry.utils.MarketUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

/**
 * 用户管理功能类
 *
 */
public class MineFrag extends Fragment {

    /**
     * Bundle key under which newInstance stores its content argument.
     */
    public static final String CONTENT = "content";
    /**
     * Values of msg.what handled by SetupHandler, each of which dismisses the shared dialog and
     * shows its own toast.
     */
    private static final int HANDLER_MSG_CLEAR_CACHE = 0x01;
    private static final int HANDLER_MSG_UPDATE_DATA = 0x02;

    /**
     * Set in onCreateView and released in onDestroyView, once per view lifetime.
     */
    Unbinder unbinder;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.igv)
    CircleImageView igv;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.user_type_txt)
    TextView userTypeTxt;
    @BindView(R.id.user_info_layout)
    RelativeLayout userInfoLayout;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.business_tip_txt)
    TextView businessTipTxt;
    @BindView(R.id.company_tip_txt)
    TextView companyTipTxt;
    @BindView(R.id.monitor_tip_txt)
    TextView monitorTipTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;



    //更新中的对话框
    private ProgressDialog setupDialog = null;

    /**
     * Created in onCreate on the main thread, so it is tied to the main looper. Worker threads
     * post here so that dialog and toast work runs on the UI thread.
     */
    private Handler handler;

    //请求修改用户信息码
    private final int REQUEST_CODE_USER_INFO = 0x01;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the options menu path. The toolbar at onCreateView also sends its own menu
        // clicks into onOptionsItemSelected.
        setHasOptionsMenu(true);
        // One dialog serves both cache clearing and data sync. Its message text is replaced before
        // each show.
        setupDialog = DialogUtil.createProgressDialog(getActivity(), "正在操作，请稍后...");
        handler = new SetupHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout parameters of frag_mine are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.frag_mine, null);

        unbinder = ButterKnife.bind(this, view);
        titleTxt.setText("用户管理");
        // Reads App.userInfo, which must be populated before this fragment's view is built.
        nameTxt.setText(App.userInfo.getName());
        // Maps the user's org id to a UserTypeEnum and shows that enum's state text as the user
        // type.
        UserTypeEnum userTypeEnum = UserTypeEnum.stateof(App.userInfo.getOrgId());
        userTypeTxt.setText(userTypeEnum.getStateInfo());
        phoneTxt.setText(App.userInfo.getMobile());
        toolbar.inflateMenu(R.menu.mine_menu);
        // Forwards toolbar menu clicks to onOptionsItemSelected, so the setup item opens
        // SetupActivity whether it comes from the toolbar or from the options menu.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.setup:
                startActivity(new Intent(getActivity(), SetupActivity.class));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. They stay null until the next onCreateView binds
        // a new view.
        unbinder.unbind();
    }

    /**
     * Keeps the content in the fragment's arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static MineFrag newInstance(String content) {
        MineFrag frag = new MineFrag();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        frag.setArguments(bundle);
        return frag;
    }

    /*****
     * 评分点击功能
     *
     * @Title: forMeScoreTipClick
     * @return: void
     */
    private void forMeScoreTipClick() {
        // 跳转应用市场的方法
        MarketUtil.launchAppDetail(getActivity(), getActivity().getPackageName(), "");
    }

    /*****
     * 同步数据
     *
     * @Title: updateDataTipClick
     * @return: void
     */
    private void updateDataTipClick() {
        // The isShowing check stops a repeated tap from showing the shared dialog a second time.
        if (!setupDialog.isShowing()) {
            setupDialog.setMessage("正在同步数据，请稍后...");
            setupDialog.show();
        }
    }

    /*****
     * 清除缓存
     *
     * @Title: clearCacheTipClick
     * @return: void
     */
    private void clearCacheTipClick() {
        // File deletion starts only after the user confirms. Cancelling closes the dialog and does
        // nothing else.
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getActivity()).setTitle("此操作不可撤销").setMessage("将清除您缓存的图片").setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!setupDialog.isShowing()) {
                    setupDialog.setMessage("正在清除缓存，请稍后...");
                    setupDialog.show();
                }
                // The deletion runs on a new thread to keep file work off the UI thread. Its
                // result comes back through handler, because views cannot be touched from this
                // thread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // 删除Universal-ImageLoader本地缓存
                        FileUtil.deleteDirByFile(StorageUtils.getCacheDirectory(getActivity()));
                        // SetupHandler answers HANDLER_MSG_CLEAR_CACHE by dismissing the dialog if
                        // it is showing and toasting that the cache is cleared.
                        Message msg = new Message();
                        msg.what = HANDLER_MSG_CLEAR_CACHE;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消按钮的回调函数
            }
        });
        deleteDialog.show();
    }

    private void feedbackTipClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    private void aboutClick() {
    }

    private void changePwdClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChangePwdActivity.class);
        startActivity(intent);
    }

    private void quitTipClick() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(getActivity()).setTitle("此操作不可撤销").setMessage("确定要退出登录吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Login data is cleared first. The host is then finished after LoginActivity
                // starts, so back does not return to this screen.
                UserInfoShared userInfoShared = new UserInfoShared();
                userInfoShared.clearLoginInfo();

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消按钮的回调函数
            }
        });
        quitDialog.show();
    }

    @OnClick({R.id.user_info_layout, R.id.business_tip_txt,
            R.id.company_tip_txt, R.id.monitor_tip_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_layout:
                // UserInfoActivity is opened only when AppUtil.isLoginAndEnterLoginAtv returns
                // true. Otherwise this branch starts nothing itself.
                if (AppUtil.isLoginAndEnterLoginAtv(getActivity())) {
                    // This request code is matched in onActivityResult to decide whether to go to
                    // the login screen.
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class),REQUEST_CODE_USER_INFO);
                }
                break;
            case R.id.business_tip_txt:
                startActivity(new Intent(getActivity(), BusinessListActivity.class));
                break;
            case R.id.company_tip_txt:
                startActivity(new Intent(getActivity(), CompanyListActivity.class));
                break;
            case R.id.monitor_tip_txt:
                startActivity(new Intent(getActivity(), MonitorListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: UserInfoActivity finishes with RESULT_OK for request 0x01, so LoginActivity
        // starts and the host activity finishes. Any other result or request code only reaches
        // super.
        switch (requestCode){
            case REQUEST_CODE_USER_INFO:
                if(resultCode == Activity.RESULT_OK){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A static handler with a weak reference, so pending messages do not keep a destroyed fragment
     * alive. If the fragment is gone, messages are dropped, and the dialog is dismissed only while
     * it is showing.
     */
    private static class SetupHandler extends Handler {
        private WeakReference<MineFrag> weakReference;

        public SetupHandler(MineFrag frag) {
            weakReference = new WeakReference<MineFrag>(frag);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MineFrag frag = weakReference.get();
            if (frag != null) {
                switch (msg.what) {
                    case HANDLER_MSG_CLEAR_CACHE:// 清除缓存
                        if (frag.setupDialog.isShowing()) {
                            frag.setupDialog.dismiss();
                        }
                        CustomToast.showToast("缓存已清除！");
                        break;
                    case HANDLER_MSG_UPDATE_DATA:// 同步数据
                        if (frag.setupDialog.isShowing()) {
                            frag.setupDialog.dismiss();
                        }
                        CustomToast.showToast("数据已同步！");
                        break;
                    default:
                        break;
                }
            }

        }
    }

}
