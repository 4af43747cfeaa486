/*
 * Builds a configurable two-button dialog that runs in one of three modes, chosen once in init:
 * input mode when an input listener is set, progress mode when setMaxProgress was called, and
 * content mode otherwise. Builder gathers settings over defaults, the constructor copies them into
 * fields and inflates the layout, and build() also shows the dialog. Button clicks reach static
 * handlers through PositiveClickConsumer and NegativeClickConsumer; the handlers call the
 * listeners and then dismiss as configured. After construction, callers can still change the
 * progress, the custom view, the positive listener and whether the positive button is enabled.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.Locale;

public class CommonDialog extends BaseDialog {

    protected final Context mContext;
    protected final DialogBaseBinding binding;

    // =============================================================================================
    // Builder configuration
    // =============================================================================================

    private final CharSequence mTitle;
    private final String message;

    private final String positiveText;
    private final ColorStateList positiveTextColor;
    /**
     * A fixed colour for a disabled positive button. The constructor reads it from resources; the
     * Builder does not set it.
     */
    private final ColorStateList disabledTextColor;
    private final String negativeText;
    private final ColorStateList negativeTextColor;
    private final int positiveBackgroundRes;
    private final int negativeBackgroundRes;

    /**
     * Not final. setPositiveListener can replace it after construction, and onPositiveClicked
     * reads it at click time, so a replacement applies from the next click.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    private final boolean showPositive;
    private final boolean showNegative;
    private final boolean dismissOnPositive;
    private final boolean dismissOnNegative;

    private final OnInputListener inputListener;
    private final CharSequence inputHint;
    private final CharSequence inputPrefill;
    private final boolean inputAllowEmpty;

    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;

    /**
     * A pixel cap passed to contentContainer.setMaxHeight in content mode. The Builder derives a
     * default from the screen height.
     */
    private final int contentMaxHeight;
    /**
     * Not final, so setCustomView can swap the view after construction.
     */
    private View customView;

    private final boolean progressMode;
    private final int maxProgress;
    /**
     * Defaults to 0, which setupProgressMode shows at once. A negative value skips the initial
     * setProgress.
     */
    private final int initialProgress;

    protected CommonDialog(Builder builder) {
        this(builder, R.style.Dialog_Base);
    }

    /**
     * Subclasses choose a theme through this constructor. init must run last, after every field
     * and the binding are assigned, because it reads them all.
     */
    protected CommonDialog(Builder builder, int themeResId) {
        super(builder.mContext, themeResId);

        mContext = builder.mContext;
        mTitle = builder.mTitle;
        message = builder.message;
        positiveText = builder.positiveText;
        positiveTextColor = builder.positiveTextColor;
        negativeText = builder.negativeText;
        negativeTextColor = builder.negativeTextColor;
        positiveBackgroundRes = builder.positiveBackgroundRes;
        negativeBackgroundRes = builder.negativeBackgroundRes;

        showPositive = builder.showPositive;
        showNegative = builder.showNegative;

        positiveListener = builder.positiveListener;
        negativeListener = builder.negativeListener;

        dismissOnPositive = builder.dismissOnPositive;
        dismissOnNegative = builder.dismissOnNegative;

        inputListener = builder.inputListener;
        inputHint = builder.inputHint;
        inputPrefill = builder.inputPrefill;
        inputAllowEmpty = builder.inputAllowEmpty;

        cancelable = builder.cancelable;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        contentMaxHeight = builder.contentMaxHeight;
        customView = builder.customView;

        progressMode = builder.progressMode;
        maxProgress = builder.maxProgress;
        initialProgress = builder.initialProgress;

        disabledTextColor = ColorStateList.valueOf(mContext.getResources().getColor(R.color.btn_dialog_positive_d));

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_base, null, false);
        init();
    }

    // =============================================================================================
    // Dialog initialization
    // =============================================================================================
    private void init() {
        setContent(binding.getRoot());
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Input mode takes precedence. With an input listener set, the title and any progress
        // settings are ignored, even if setMaxProgress was called.
        if (inputListener != null) {
            setupInputMode();
        } else if (progressMode) {
            initTitle();
            setupProgressMode();
        } else {
            initTitle();
            setupContentMode();
        }
        // A button appears only when its show flag is on and its text is non-empty. Setting either
        // text to "" or null therefore also hides that button.
        boolean hasPositive = showPositive && !TextUtils.isEmpty(positiveText);
        if (hasPositive) {
            binding.btnPositive.setText(positiveText);
            // Keeps the disabled colour that input mode's updatePositiveState gave an empty field.
            binding.btnPositive.setTextColor(binding.btnPositive.isEnabled() ? positiveTextColor : disabledTextColor);
            if (positiveBackgroundRes != 0) {
                binding.btnPositive.setBackgroundResource(positiveBackgroundRes);
            }
            binding.btnPositive.setVisibility(View.VISIBLE);
        } else {
            binding.btnPositive.setVisibility(View.GONE);
        }

        boolean hasNegative = showNegative && !TextUtils.isEmpty(negativeText);
        if (hasNegative) {
            binding.btnNegative.setText(negativeText);
            binding.btnNegative.setTextColor(negativeTextColor);
            if (negativeBackgroundRes != 0) {
                binding.btnNegative.setBackgroundResource(negativeBackgroundRes);
            }
            binding.btnNegative.setVisibility(View.VISIBLE);
        } else {
            binding.btnNegative.setVisibility(View.GONE);
        }

        // With both buttons hidden, the whole button row is removed from the layout.
        if (!hasPositive && !hasNegative) {
            binding.buttonContainer.setVisibility(View.GONE);
        }

        RxViews.clicks(binding.btnPositive).subscribe(PositiveClickConsumer.create(this));
        RxViews.clicks(binding.btnNegative).subscribe(NegativeClickConsumer.create(this));
    }

    /**
     * The order is input listener, then positive listener, then dismiss, so both listeners run
     * while the dialog is still open. The input listener receives the field's own Editable, not a
     * copy.
     */
    static void onPositiveClicked(CommonDialog dialog, Object o) throws Exception {
        if (dialog.inputListener != null) {
            dialog.inputListener.onInput(dialog.binding.etInput.getText());
        }
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(dialog.binding.btnPositive);
        }
        if (dialog.dismissOnPositive) {
            dialog.dismiss();
        }
    }

    /**
     * The listener runs before dismiss. With no listener and dismissOnNegative true, the button
     * only closes the dialog.
     */
    static void onNegativeClicked(CommonDialog dialog, Object o) throws Exception {
        if (dialog.negativeListener != null) {
            dialog.negativeListener.onClick(dialog.binding.btnNegative);
        }
        if (dialog.dismissOnNegative) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the title, content and progress areas, so only the field and the buttons show. Hint
     * and prefill are applied only when non-empty, and the prefill is appended after whatever text
     * the field already holds.
     */
    private void setupInputMode() {
        binding.etInput.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.GONE);
        binding.progressContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(inputHint)) binding.etInput.setHint(inputHint);
        if (!TextUtils.isEmpty(inputPrefill)) binding.etInput.append(inputPrefill);

        // Sets the button state before any typing. RxTextView.textChanges also emits the current
        // text on subscribe, which runs this check once more.
        updatePositiveState();
        RxTextView.textChanges(binding.etInput).subscribe(InputChangeConsumer.create(this));
    }

    static void onInputChanged(CommonDialog dialog, CharSequence input) throws Exception {
        dialog.updatePositiveState();
    }

    /**
     * An empty or null title hides the title view rather than leaving a blank row.
     */
    private void initTitle() {
        if (!TextUtils.isEmpty(mTitle)) {
            binding.tvTitle.setText(mTitle);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
    }

    private void setupProgressMode() {
        binding.contentContainer.setVisibility(View.GONE);
        binding.progressContainer.setVisibility(View.VISIBLE);

        // A max of 0 or less leaves the bar's own maximum in place, but the label still uses the
        // stored value. For example, setMaxProgress(0) followed by setProgress(5) shows "5/0".
        if (maxProgress > 0) {
            binding.progressBar.setMax(maxProgress);
        }
        // With the default initialProgress of 0, the label reads, for example, "0/10" as soon as
        // the dialog is built.
        if (initialProgress >= 0) {
            setProgress(initialProgress);
        }
    }

    private void setupContentMode() {
        binding.progressContainer.setVisibility(View.GONE);
        boolean hasContent = true;
        binding.contentContainer.setMaxHeight(contentMaxHeight);
        // A custom view wins over the message, so when both are set the message text is not filled
        // in.
        if (customView != null) {
            // Set custom view if there is
            binding.customContainer.setVisibility(View.VISIBLE);
            // Clears any earlier custom view, so a second setCustomView call replaces the view
            // instead of stacking it.
            binding.customContainer.removeAllViews();
            binding.customContainer.addView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!TextUtils.isEmpty(message)) {
            // Set text content if there is
            binding.tvMessage.setText(message);
        } else {
            binding.customContainer.setVisibility(View.GONE);
            hasContent = false;
        }

        // The title gets extra bottom padding only when there is no custom view and no message.
        // Each call also zeroes the title's left and right padding while keeping its top padding.
        int bottomPadding = hasContent ? 0 : DensityUtil.dp2px(20.0F);
        binding.tvTitle.setPadding(0, binding.tvTitle.getPaddingTop(), 0, bottomPadding);
    }

    /**
     * Reruns the content setup so the change applies after construction. It also hides the
     * progress container and recomputes the title padding.
     */
    public void setCustomView(View view) {
        this.customView = view;
        setupContentMode();
    }

    // =============================================================================================
    // Progress mode methods
    // =============================================================================================
    public void setProgress(int progress) {
        // Ignored unless the progress container is visible, which in this class only
        // setupProgressMode makes it. With max 10, setProgress(3) moves the bar and shows "3/10",
        // formatted in the default locale.
        if (binding.progressContainer.getVisibility() == View.VISIBLE) {
            binding.progressBar.setProgress(progress);
            binding.tvProgress.setText(String.format(Locale.getDefault(), "%d/%d", progress, maxProgress));
        }
    }

    // =============================================================================================
    // Input mode methods
    // =============================================================================================
    public void setPositiveEnabled(boolean enabled) {
        // Public, so subclasses or callers can drive the state directly. In input mode,
        // updatePositiveState overwrites it on the next text change.
        binding.btnPositive.setEnabled(enabled);
        binding.btnPositive.setTextColor(enabled ? positiveTextColor : disabledTextColor);
    }

    private void updatePositiveState() {
        // With inputAllowEmpty false, "" disables the button and "a" enables it. With
        // inputAllowEmpty true, the button is always enabled.
        boolean enabled = inputAllowEmpty || !TextUtils.isEmpty(binding.etInput.getText());
        setPositiveEnabled(enabled);
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    // =============================================================================================
    // Builder class
    // =============================================================================================
    public static class Builder {

        /**
         * Field initialisers run before the constructor body, so these resources are ready for the
         * height calculation. They come from the application context, not from the context passed
         * in.
         */
        private final Resources mResources = MagicTribeApplication.getContext().getResources();
        private final Context mContext;

        private CharSequence mTitle;
        private String message;

        private String positiveText;
        private ColorStateList positiveTextColor;
        private String negativeText;
        private ColorStateList negativeTextColor;
        private int positiveBackgroundRes;
        private int negativeBackgroundRes;

        private OnInputListener inputListener;

        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty;

        private boolean cancelable;
        private boolean canceledOnTouchOutside;

        private int contentMaxHeight;
        private View customView;

        private boolean progressMode;
        private int maxProgress;
        private int initialProgress;

        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        private boolean showPositive;
        private boolean showNegative;
        private boolean dismissOnPositive;
        private boolean dismissOnNegative;

        public Builder(Context context) {
            // Defaults are both buttons shown and dismissing on click, cancelable by back press
            // and by an outside touch, and empty input not allowed. Button texts and colours come
            // from resources. Each setter below can override these.
            showPositive = true;
            showNegative = true;
            dismissOnPositive = true;
            dismissOnNegative = true;
            inputAllowEmpty = false;
            cancelable = true;
            canceledOnTouchOutside = true;

            // For example, a screen height of 1920 px, a title of 144 px and a tab of 150 px, with
            // 40 dp and 56 dp at 120 px and 168 px, give 1920 − 588 − 288 = 1044 px.
            double maxHeight = DensityUtil.getScreenHeight()
                    - (mResources.getDimensionPixelOffset(R.dimen.title_height)
                    + mResources.getDimensionPixelOffset(R.dimen.tab_height)) * 2
                    - DensityUtil.dp2px(40.0F) - DensityUtil.dp2px(56.0F);

            contentMaxHeight = (int) maxHeight;

            // The height calculation above uses only mResources. The string lookups below need
            // mContext, so they must stay after this assignment.
            mContext = context;

            positiveText = mContext.getString(R.string.confirm);
            negativeText = mContext.getString(R.string.cancel);

            // 正面按钮文字颜色
            positiveTextColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.btn_dialog_positive));
            negativeTextColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.btn_dialog_negative));
        }

        // =========================================================================================
        // Builder setter methods
        // =========================================================================================

        /** 设置对话框标题 */
        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /** 设置文本消息 */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 设置正面按钮文字 */
        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        /** 设置负面按钮文字 */
        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        /** 设置正面按钮监听器 */
        public Builder setPositiveListener(View.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        /** 设置负面按钮监听器 */
        public Builder setNegativeListener(View.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        /**
         * 设置进度条模式的最大进度值
         */
        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            // A maximum is what asks for a progress dialog.
            this.progressMode = true;
            return this;
        }

        /**
         * 设置进度条模式的初始进度值
         */
        public Builder setInitialProgress(int progress) {
            // On its own this does not switch to progress mode; setMaxProgress must also be
            // called.
            this.initialProgress = progress;
            return this;
        }

        /** 设置输入监听器，对话框变为输入模式 */
        public Builder setInputListener(OnInputListener listener) {
            inputListener = listener;
            return this;
        }

        /** 是否在点击正面按钮之后关闭对话框 */
        public Builder setDismissOnPositive(boolean dismiss) {
            this.dismissOnPositive = dismiss;
            return this;
        }

        /** 是否在点击负面按钮之后关闭对话框 */
        public Builder setDismissOnNegative(boolean dismiss) {
            this.dismissOnNegative = dismiss;
            return this;
        }

        /** 是否在背景区域点击取消对话框 */
        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        /** 是否允许对话框被取消 */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 是否显示或隐藏正面按钮 */
        public Builder setShowPositive(boolean show) {
            this.showPositive = show;
            return this;
        }

        /** 是否显示或隐藏负面按钮 */
        public Builder setShowNegative(boolean show) {
            this.showNegative = show;
            return this;
        }

        /** 设置正面按钮文字 */
        public Builder setPositiveText(int resId) {
            positiveText = mContext.getString(resId);
            return this;
        }

        /** 设置负面按钮文字 */
        public Builder setNegativeText(int resId) {
            negativeText = mContext.getString(resId);
            return this;
        }

        /** 设置负面按钮文字颜色 */
        public Builder setNegativeTextColor(int color) {
            negativeTextColor = ColorStateList.valueOf(color);
            return this;
        }

        /** 设置正面按钮背景 */
        public Builder setPositiveBackground(int resId) {
            positiveBackgroundRes = resId;
            return this;
        }

        /** 设置负面按钮背景 */
        public Builder setNegativeBackground(int resId) {
            negativeBackgroundRes = resId;
            return this;
        }

        /** 设置dialog内容区域的最大高度 */
        public Builder setContentMaxHeight(int contentMaxHeight) {
            this.contentMaxHeight = contentMaxHeight;
            return this;
        }

        // =========================================================================================
        // Builder build methods
        // =========================================================================================

        /** 构建CommonDialog定制对象，但不显示 */
        public CommonDialog create() {
            return new CommonDialog(this);
        }

        /** 构建并显示CommonDialog定制对象 */
        public CommonDialog build() {
            CommonDialog dialog = create();
            dialog.show();

            return dialog;
        }
    }

    public interface OnInputListener {
        void onInput(CharSequence input);
    }
}
