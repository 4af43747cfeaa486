/*
 * Activity that WeChat opens to deliver results of requests sent through the app's WeChat API.
 * Both onCreate and onNewIntent pass the intent to an API built for wx_app_id, which calls back
 * onReq or onResp on this activity. Every path ends in finish, so at most a toast shows before it
 * closes.
 */
package com.prirara.tribe.android.wxapi;

import a.does.not.Exists0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler
{
    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{2205, 2206, 2207, 2208});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The launch intent takes the same path as any later one.
        onNewIntent(getIntent());
    }

    // An intent that is not WeChat's has nothing to report.
    @Override
    protected void onNewIntent(Intent intent)
    {
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        if (!WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).handleIntent(intent, this))
        {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
        // Requests that WeChat starts are not handled; the activity just closes.
        finish();
    }

    // A share's result; a cancelled one says nothing.
    @Override
    public void onResp(BaseResp resp)
    {
        // ERR_OK shows success, a cancel shows nothing, and any other code shows failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK)
        {
            Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
        }
        else if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL)
        {
            Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
