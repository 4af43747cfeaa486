/*
 * Shows a full-width share sheet anchored to the bottom of the screen and turns its button clicks
 * into share callbacks and an analytics event. init sets the content and window, hides the QQ,
 * friend-circle, WeChat and Sina buttons, and subscribes each button's click stream to its
 * consumer. Every static handler dismisses first. The channel handlers then call the matching
 * OnShareListener method and track the share, but only when setShareListener has supplied a
 * listener.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.PopShareBinding;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends BaseDialog {

    private final PopShareBinding binding;
    private String shareTitle;

    public ShareDialog(Context context) {
        super(context, R.style.Dialog_Bottom);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_share, null, false);

        init();
    }

    private void init() {
        setContent(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupWindow();

        // These four start hidden, so among the share buttons set here only copy-link stays
        // visible. The hidden buttons keep their click subscriptions.
        binding.shareQq.setVisibility(View.GONE);

        binding.shareFriendCircle.setVisibility(View.GONE);
        binding.shareWechat.setVisibility(View.GONE);
        binding.shareSina.setVisibility(View.GONE);

        RxViews.clicks(binding.btnCancel).subscribe(CloseClickConsumer.create(this));
        RxViews.clicks(binding.shareQq).subscribe(QqShareConsumer.create(this));
        RxViews.clicks(binding.shareFriendCircle).subscribe(FriendCircleShareConsumer.create(this));
        RxViews.clicks(binding.shareWechat).subscribe(WechatShareConsumer.create(this));
        RxViews.clicks(binding.shareSina).subscribe(SinaShareConsumer.create(this));
        RxViews.clicks(binding.shareCopyLink).subscribe(CopyLinkConsumer.create(this));
    }

    static void onCloseClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
    }

    /**
     * Dismiss comes before the listener call. With no listener, the click only closes the sheet
     * and nothing is tracked. The other channel handlers follow the same order and differ only in
     * the listener method and the channel label.
     */
    static void onQqClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        if (dialog.shareListener != null) {
            dialog.shareListener.onQqShare();
            dialog.trackShare(dialog.shareTitle, "qq");
        }
    }

    static void onFriendCircleClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        if (dialog.shareListener != null) {
            dialog.shareListener.onFriendCircleShare();
            dialog.trackShare(dialog.shareTitle, "friend_circle");
        }
    }

    static void onWechatClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        if (dialog.shareListener != null) {
            dialog.shareListener.onWechatShare();
            dialog.trackShare(dialog.shareTitle, "wechat");
        }
    }

    static void onSinaClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        if (dialog.shareListener != null) {
            dialog.shareListener.onSinaShare();
            dialog.trackShare(dialog.shareTitle, "sina");
        }
    }

    static void onCopyLinkClicked(ShareDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        if (dialog.shareListener != null) {
            dialog.shareListener.onCopyLinkShare();
            dialog.trackShare(dialog.shareTitle, "copy link");
        }
    }

    /**
     * Full width, content height and pinned to the bottom, with the decor padding cleared. If
     * getWindow returns null, all of this is skipped.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Stays null until setShareListener is called, so every channel handler checks it.
     */
    private OnShareListener shareListener;

    /**
     * Title and listener are set together, so every tracked share carries the title given with its
     * listener. A null title is passed on to analytics as it is.
     */
    public void setShareListener(OnShareListener shareListener, String shareTitle) {
        this.shareListener = shareListener;
        this.shareTitle = shareTitle;
    }

    /**
     * Builds one SHARE_POST event with the share title, the channel label from the handler and the
     * current member's id, which is read from SessionManager at click time.
     */
    private void trackShare(String title, String channel) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("title", title);
        properties.put("chanel", channel);
        properties.put("memberId", SessionManager.getMember().id);
        AnalyticsHelper.trackEventWithProperties("SHARE_POST", properties);
    }

    public interface OnShareListener {
        void onQqShare();
        void onFriendCircleShare();
        void onWechatShare();
        void onSinaShare();
        void onCopyLinkShare();
    }
}
