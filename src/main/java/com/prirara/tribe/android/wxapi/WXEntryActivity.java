package com.prirara.tribe.android.wxapi;

import a.does.not.Exists0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat SDK finds this activity by its wxapi.WXEntryActivity name, so renaming or moving it
 * stops callbacks arriving. Requests reach onReq and responses reach onResp.
 */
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
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    public native void onReq(BaseReq baseReq);

    @Override
    public native void onResp(BaseResp resp);
}
