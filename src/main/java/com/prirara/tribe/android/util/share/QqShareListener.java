package com.prirara.tribe.android.util.share;

import a.does.not.Exists0;

import android.os.Build;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Listener passed to the QQ share call: a toast says whether the share went through.
 */
public class QqShareListener implements IUiListener
{
    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4078, 4079, 4080});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    @Override
    public void onError(UiError error)
    {
        Toast.makeText(MagicTribeApplication.getContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Object response)
    {
        Toast.makeText(MagicTribeApplication.getContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
    }

    // The member chose not to share: nothing to say.
    @Override
    public void onCancel()
    {
    }
}
