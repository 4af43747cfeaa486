/*
 * Share-dialog callbacks for one title and URL: QQ, WeChat chat, WeChat moments and Weibo hand
 * both values to ShareHelper with the SDK object that target needs. Copy-link puts only the URL on
 * the clipboard and shows a toast. Every field is final and set once in the constructor.
 */
package com.prirara.tribe.android.util.share;

import a.does.not.Exists0;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.SystemUtils;
import com.prirara.tribe.android.util.dialog.ShareDialog;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;

/**
 * Share-dialog callback for one fixed URL and title. Each target's handler works only with the
 * collaborators set in the constructor.
 */
public class ShareActionHandler implements ShareDialog.OnShareListener
{

    private final String shareUrl;
    private final String shareTitle;

    private final Activity activity;
    private final IUiListener qqListener;
    private final IWXAPI wxApi;
    private final WbShareHandler weiboHandler;
    private final String appId;

    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4000, 4001, 4002, 4003, 4004});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    /**
     * appId comes before weiboHandler here, so callers must keep this argument order.
     */
    public ShareActionHandler(Activity activity, IUiListener qqListener, IWXAPI wxApi,
                              String appId, WbShareHandler weiboHandler, String shareUrl, String shareTitle)
    {
        this.activity = activity;
        this.qqListener = qqListener;
        this.wxApi = wxApi;
        this.appId = appId;
        this.weiboHandler = weiboHandler;

        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onQqShare()
    {
        // The QQ result reaches qqListener, not this class.
        ShareHelper.shareToQq(activity, shareTitle, shareUrl, qqListener);
    }

    @Override
    public void onFriendCircleShare()
    {
        // Both WeChat handlers register the app id before each send, so the request goes out under
        // that id.
        wxApi.registerApp(appId);
        ShareHelper.shareToWeixinTimeline(wxApi, shareTitle, shareUrl);
    }

    @Override
    public void onWechatShare()
    {
        wxApi.registerApp(appId);
        ShareHelper.shareToWeixinSession(wxApi, shareTitle, shareUrl);
    }

    @Override
    public void onSinaShare()
    {
        // Weibo needs no app id here; weiboHandler carries the send.
        ShareHelper.shareToWeibo(shareTitle, shareUrl, weiboHandler);
    }

    @Override
    public void onCopyLinkShare()
    {
        SystemUtils.copyToClipboard(shareUrl);
        // The toast uses the activity as its context.
        Toast.makeText(activity, R.string.link_copied, Toast.LENGTH_SHORT).show();
    }
}
