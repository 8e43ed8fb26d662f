/*
 * Receives the WeChat SDK callback after a share. The SDK intent that arrives in onCreate or
 * onNewIntent is passed to handleIntent, which calls onReq or onResp on this activity. onResp
 * sends the response error code as a local broadcast under the share result action, then closes
 * the page, so listeners in the same app learn the outcome.
 */
package com.drarivan.ys.wisdom.industry.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.atv.BaseActivity;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

/**
 * 微信分享的回调页面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	/**
	 * 微信分享结果广播
	 */
	public static final String BROADCAST_MSG_WX_SHARE_RESULT = "com.ks.grabone.client.wxapi.wx.share.result";
	/**
	 * 广播中携带结果码的键
	 */
	public static final String WX_PAY_RESULT = "wx_pay_result";
	/** 表示支付成功 **/
	public static final int WX_PAY_RESULT_SUCCESS = 0;
	/** 表示支付取消 **/
	public static final int WX_PAY_RESULT_CANCEL = -1;
	/** 表示支付失败 **/
	public static final int WX_PAY_RESULT_FAIL = -2;

	/** 本地广播对象 **/
	private LocalBroadcastManager broadcastManager;

	/** 微信的 API **/
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature above has to run before setContentView adds content, or Android
		// throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atv_pay_result);

		// 广播
		broadcastManager = LocalBroadcastManager.getInstance(WXEntryActivity.this);

		// 微信分享
		api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_app_id));
		// The SDK reads the launching intent and calls back onReq or onResp of this handler.
		api.handleIntent(getIntent(), this);

	}

	/**
	 * 处理微信回调
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see this callback, not the one
		// that started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * 请求回调 回调数据
	 */
	@Override
	public void onReq(BaseReq req) {
		LogUtil.LogD("微信返回信息：" + req.toString());
	}

	/**
	 * 返回回调
	 */
	@Override
	public void onResp(BaseResp resp) {
		LogUtil.LogD("微信返回信息：" + resp.errCode + "   " + resp.errStr);
		LogUtil.LogD("微信支付返回信息：" + resp.toString());
		// 分享
		Intent intent = new Intent(BROADCAST_MSG_WX_SHARE_RESULT);
		// The raw errCode is sent unchanged, and receivers compare it with the result constants
		// above.
		intent.putExtra(WX_PAY_RESULT, resp.errCode);
		broadcastManager.sendBroadcast(intent);
		finish();
	}

}
