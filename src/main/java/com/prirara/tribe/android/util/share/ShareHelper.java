/*
 * Builds and sends share messages for one post link. showShareDialog wires a ShareDialog to a
 * ShareActionHandler holding a new QqShareListener, a WeChat API for the wx_app_id string and a
 * WbShareHandler. The dialog then calls back into the shareTo methods here. Both WeChat senders
 * build the same webpage message with an 80x80 PNG icon thumbnail and differ only in scene. Weibo
 * sends a webpage object plus a text object, and QQ passes a Bundle to the application's Tencent
 * instance. The community name serves as description or summary in each.
 */
package com.prirara.tribe.android.util.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.dialog.ShareDialog;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;

import java.io.ByteArrayOutputStream;

/**
 * Static senders for one post link to WeChat, Weibo and QQ. Every method calls getName() on
 * SessionManager.getCommunity(), so a null community throws.
 */
public class ShareHelper
{

    /**
     * The share sheet for one link; QQ reports to a QqShareListener, WeChat to wxapi.WXEntryActivity.
     */
    public static void showShareDialog(Activity activity, String title, String url)
    {
        String appId = activity.getString(R.string.wx_app_id);
        ShareDialog dialog = new ShareDialog(activity);
        // The title goes both into the handler and to the dialog itself.
        dialog.setShareListener(new ShareActionHandler(activity, new QqShareListener(),
                WXAPIFactory.createWXAPI(activity, appId), appId, new WbShareHandler(activity), url, title), title);
        dialog.show();
    }

    public static void shareToWeixinSession(IWXAPI api, String post, String url)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = post;
        msg.description = SessionManager.getCommunity().getName();

        Bitmap thumb = BitmapFactory.decodeResource(MagicTribeApplication.getContext().getResources(),
                R.mipmap.icon);
        // Scaled to 80x80 with filtering; the decoded icon is then recycled, and compressThumbnail
        // recycles the scaled bitmap after encoding it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 80, 80, true);
        thumb.recycle();
        msg.thumbData = compressThumbnail(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The scene alone picks the target: WXSceneSession sends to a chat, while
        // shareToWeixinTimeline uses WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        // The current time in milliseconds tags the request, so two sends in the same millisecond
        // share a tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    public static void shareToWeibo(String post, String url, WbShareHandler listener)
    {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // link share
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = post;
        mediaObject.description = SessionManager.getCommunity().getName();
        // Weibo takes the full-size icon; only WeChat scales it.
        mediaObject.setThumbImage(BitmapFactory.decodeResource(MagicTribeApplication.getContext()
                .getResources(), R.mipmap.icon));

        mediaObject.actionUrl = url;
        mediaObject.defaultText = post;
        weiboMessage.mediaObject = mediaObject;

        // text share
        TextObject textObject = new TextObject();
        // With community "Runners", post "Hello" and url U, the text reads "Runners: Hello (U)".
        textObject.text = SessionManager.getCommunity().getName() + ": " + post + " (" + url + ")";
        weiboMessage.textObject = textObject;

        listener.shareMessage(weiboMessage, false);
    }

    public static void shareToWeixinTimeline(IWXAPI api, String post, String url)
    {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = post;
        msg.description = SessionManager.getCommunity().getName();

        Bitmap thumb = BitmapFactory.decodeResource(MagicTribeApplication.getContext().getResources(),
                R.mipmap.icon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 80, 80, true);
        thumb.recycle();
        msg.thumbData = compressThumbnail(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);

    }

    public static void shareToQq(Activity activity, String post, String url, IUiListener listener)
    {
        Bundle params = new Bundle();
        // Default type is a link share built from the target URL, title and summary below.
        params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE,
                com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, post);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY,
                SessionManager.getCommunity().getName());
        // The community name is also sent as the app name.
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME,
                SessionManager.getCommunity().getName());


        MagicTribeApplication.getTencent().shareToQQ(activity, params, listener);

    }


    private static byte[] compressThumbnail(Bitmap bmp, boolean recycle)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle)
        {
            bmp.recycle();
        }

        // The bytes are taken before closing; closing a ByteArrayOutputStream has no effect, so
        // the catch only logs.
        byte[] result = output.toByteArray();
        try
        {
            output.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }
}
