/*
 * Receives WeChat payment callbacks. A launching or new intent goes through handleIntent, which
 * calls onResp. A pay-type response has its error code sent as a local broadcast under the pay
 * result action before the page closes, so listeners registered in the same process get the
 * result.
 */
package com.drarivan.ys.wisdom.industry.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

/**
 * 微信支付回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Receivers register for this action, and the extra key is the same string the share callback
	 * page uses.
	 */
	public static final String BROADCAST_MSG_WX_PAY_RESULT = "com.ks.grabone.client.wxapi.wx.pay.result";
	public static final String WX_PAY_RESULT = "wx_pay_result";

	/** 表示支付成功 **/
	public static final int WX_PAY_RESULT_SUCCESS = 0;
	/** 表示支付失败 **/
	public static final int WX_PAY_RESULT_FAIL = -1;
	/** 表示支付取消 **/
	public static final int WX_PAY_RESULT_CANCEL = -2;

	private LocalBroadcastManager broadcastManager;
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atv_pay_result);

		broadcastManager = LocalBroadcastManager.getInstance(WXPayEntryActivity.this);

		api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_app_id));
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// The API created in onCreate is reused for callbacks delivered to an instance that is
		// already running.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.LogD("微信支付返回信息：" + resp.errCode);
		// Only payment responses are broadcast, and any other response type closes the page
		// without notifying anyone.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			Intent intent = new Intent(BROADCAST_MSG_WX_PAY_RESULT);
			intent.putExtra(WX_PAY_RESULT, resp.errCode);
			broadcastManager.sendBroadcast(intent);

		}
		finish();
	}
}
