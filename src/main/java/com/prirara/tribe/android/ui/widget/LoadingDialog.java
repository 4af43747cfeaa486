/*
 * Modal dialog showing the dialog_loading layout, with its progress bar tinted in the accent
 * colour; neither the back key nor a touch outside closes it.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.DialogLoadingBinding;
import com.prirara.tribe.android.util.ResourceUtils;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.ProgressBarDialog);
        // Inflated without a parent, so the layout params given to addContentView below decide its
        // size: full width, content height.
        DialogLoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
        binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ResourceUtils.getColor(R.color.colorAccent)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addContentView(binding.getRoot(), params);
        // With back disabled, code that shows this dialog must dismiss it itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
}
