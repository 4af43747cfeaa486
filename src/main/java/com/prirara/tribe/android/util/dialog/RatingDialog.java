/*
 * Sets up a content-mode CommonDialog whose body is an inflated rating layout, with a title built
 * from a template and the current community's name. Rating changes, starting with the value
 * RxRatingBar emits on subscribe, enable the confirm button only above zero. A confirm click runs
 * RatingSubmitListener, and CommonDialog then dismisses by default.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxRatingBar;
import com.prirara.tribe.android.databinding.DialogRatingBinding;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.SessionManager;

/**
 * Content-mode dialog whose custom view is a rating bar. Neither back nor an outside touch closes
 * it; its buttons do.
 */
public class RatingDialog extends CommonDialog {
    private OnRatingListener ratingListener;

    public RatingDialog(Context context) {
        super(new Builder(context)
                .setTitle(ResourceUtils.getString(R.string.rating_intro_title_template, SessionManager.getCommunity().getName()))
                .setPositiveText(R.string.confirm_rate)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false));

        // The local binding shadows the field, so this.binding is CommonDialog's layout. The root
        // is not attached here; setCustomView adds it to the custom container.
        DialogRatingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_rating, this.binding.contentContainer, false);
        setCustomView(binding.getRoot());
        RxRatingBar.ratingChanges(binding.ratingBar).subscribe(RatingChangeConsumer.create(this));
        setPositiveListener(RatingSubmitListener.create(this, binding));
    }

    static void onRatingChanged(RatingDialog dialog, Float rating) throws Exception {
        dialog.setPositiveEnabled(rating > 0.0F);
    }

    static void onRateClicked(RatingDialog dialog, DialogRatingBinding binding, View view) {
        // With no rating listener the click reports nothing, but CommonDialog still dismisses
        // afterwards. The cast truncates, so 3.5 stars reports 3.
        if (dialog.ratingListener != null) {
            // The stars chosen; the progress counts steps of the bar's max, not stars.
            dialog.ratingListener.onRate((int) binding.ratingBar.getRating());
        }
    }

    public void setRatingListener(OnRatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public interface OnRatingListener {
        void onRate(int rating);
    }
}
