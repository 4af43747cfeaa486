/*
 * Two no-argument callbacks, onConfirm and onCancel, through which a caller reports either
 * outcome.
 */
package com.prirara.tribe.android.util.listener;

public interface ConfirmCancelListener {

    void onConfirm();

    void onCancel();
}
