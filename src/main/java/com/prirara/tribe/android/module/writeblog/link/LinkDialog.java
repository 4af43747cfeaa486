/*
 * Shows a form for a link's title and URL and reports a valid pair through LinkListener.
 * LinkDialogBuilder gathers the mode, starting values and listener, and its create() passes itself
 * to the constructor. The constructor sets up the base dialog's buttons, inflates the form and
 * wires streams on the form binding: text changes toggle each clear button, clear-button clicks
 * empty the field, and the positive button runs onConfirmClick. The static helpers are called by
 * the small Consumer and listener classes in this package.
 */
package com.prirara.tribe.android.module.writeblog.link;

import a.does.not.Exists0;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.databinding.LinkDialogBinding;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.UrlUtils;
import com.prirara.tribe.android.util.dialog.CommonDialog;
import com.prirara.tribe.android.util.throttle.RxViews;

public class LinkDialog
        extends CommonDialog {

    private final int          mode;
    private final String       title;
    private final String       url;
    private final LinkListener listener;

    protected LinkDialog(LinkDialogBuilder builder) {
        // Mode 1 shows a plain cancel button. Any other mode turns the negative button into
        // delete-link with its own text colour. A touch outside never closes the dialog, and
        // confirming closes it only once the input is valid (onConfirmClick).
        super(builder.setPositiveText(R.string.confirm_1).setNegativeText(builder.mode == 1 ? R.string.cancel : R.string.delete_link)
                .setNegativeTextColor(ResourceUtils.getColor(builder.mode == 1 ?
                                       R.color.btn_dialog_negative :
                                       R.color.write_blog_dialog_link_delete)).setCanceledOnTouchOutside(false).setDismissOnPositive(false),
                R.style.Dialog_Write_Blog_Link);

        this.mode = builder.mode;
        this.title = builder.title;
        this.url = builder.url;
        this.listener = builder.listener;

        // The form's own binding is a local, separate from the inherited this.binding. With
        // attachToRoot false, customContainer only supplies layout parameters, and the root goes
        // to setCustomView.
        LinkDialogBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.dialog_write_blog_link, this.binding.customContainer, false);

        setCustomView(binding.getRoot());

        // Puts 15dp of padding above and 5dp below the base content layout, converted to pixels
        // for the screen density.
        this.binding.contentLayout.setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(5.0F));

        // These streams are subscribed before the prefill below, so setting the starting text
        // already updates the clear buttons. RxTextView also emits the current text on subscribe,
        // which hides both buttons while the fields are empty.
        RxTextView.textChanges(binding.titleEdit).subscribe(ClearTitleConsumer.create(binding));
        RxTextView.textChanges(binding.linkEdit).subscribe(ClearLinkConsumer.create(binding));

        // Clicks empty the matching field; the button's visibility then follows from the text
        // streams above.
        RxViews.clicks(binding.clearTitle).subscribe(ClearTitleVisibilityConsumer.create(binding));
        RxViews.clicks(binding.clearLink).subscribe(ClearLinkVisibilityConsumer.create(binding));

        setPositiveListener(LinkConfirmClickListener.create(this, binding));

        // Clearing and then appending leaves the cursor after the prefilled text. A null or empty
        // value leaves the field as inflated.
        if (!TextUtils.isEmpty(this.title)) {
            binding.titleEdit.setText("");
            binding.titleEdit.append(this.title);
        }

        if (!TextUtils.isEmpty(this.url)) {
            binding.linkEdit.setText("");
            binding.linkEdit.append(this.url);
        }

        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // Clear button of the title is shown only while the title has text.
    static void updateClearTitle(LinkDialogBinding binding, CharSequence text) throws Exception {
        // Uses GONE rather than INVISIBLE, so a hidden button takes no layout space; null text
        // counts as empty.
        binding.clearTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    // Clear button of the link is shown only while the link has text.
    static void updateClearLink(LinkDialogBinding binding, CharSequence text) throws Exception {
        binding.clearLink.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The click value is ignored; the resulting empty text makes the title stream hide its clear
     * button.
     */
    static void clearTitle(LinkDialogBinding binding, Object ignored) throws Exception {
        binding.titleEdit.setText("");
    }

    static void clearLink(LinkDialogBinding binding, Object ignored) throws Exception {
        binding.linkEdit.setText("");
    }

    // Validates the input, hands it to the listener and closes the dialog.
    static void onConfirmClick(LinkDialog dialog, LinkDialogBinding binding, View view) {
        // Both values are trimmed, so whitespace-only input counts as empty and the listener gets
        // trimmed text; for example, "  Notes " arrives as "Notes".
        String title = binding.titleEdit.getText().toString().trim();
        String link = binding.linkEdit.getText().toString().trim();
        // Checks run title, then link, then URL format. Only the first failure is toasted, and the
        // dialog stays open because it was built not to dismiss on the positive button.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(dialog.mContext, R.string.alert_title_cant_be_null, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(link)) {
            Toast.makeText(dialog.mContext, R.string.alert_link_cant_be_null, Toast.LENGTH_SHORT).show();
        } else if (!UrlUtils.isValidUrl(link)) {
            Toast.makeText(dialog.mContext, R.string.alert_link_invalid, Toast.LENGTH_SHORT).show();
        } else {
            if (dialog.listener != null) {
                dialog.listener.onLinkConfirmed(title, link);
            }
            dialog.dismiss();
        }
    }

    public static class LinkDialogBuilder
            extends CommonDialog.Builder {

        /**
         * Defaults to 1, the cancel-button setup, when setMode is never called.
         */
        private int          mode = 1;
        private String       title;
        private String       url;
        private LinkListener listener;

        /**
         * Setters return this for chaining. The LinkDialog constructor reads these fields, so they
         * must be set before create().
         */
        public LinkDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LinkDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public LinkDialogBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        static {
            fixHelper.fixfunc(new int[]{2616, 2617, 2618, 2619, 2620, 2621});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        public LinkDialogBuilder setListener(LinkListener listener) {
            this.listener = listener;
            return this;
        }

        public LinkDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public CommonDialog create() {
            return new LinkDialog(this);
        }

        @Override
        public CommonDialog build() {
            return super.build();
        }
    }

    /**
     * Receives the trimmed title and URL once every check in onConfirmClick passes.
     */
    public interface LinkListener {

        void onLinkConfirmed(String title, String url);
    }
}
