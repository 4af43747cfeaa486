/*
 * Android helpers that use the application context to check whether notifications are enabled,
 * copy text to the clipboard, and ask the media scanner to index a file.
 */
package com.prirara.tribe.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;

import com.prirara.tribe.android.MagicTribeApplication;

import java.io.File;
import java.io.FileNotFoundException;

public class SystemUtils {
  public static boolean isNotificationEnabled() {
    return NotificationManagerCompat.from(MagicTribeApplication.getContext()).areNotificationsEnabled();
  }

    public static void copyToClipboard(String text) {
    ClipboardManager cmb =
            (ClipboardManager) MagicTribeApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // The text serves as both the clip's label and its content.
    cmb.setPrimaryClip(ClipData.newPlainText(text, text));
  }

  // We have to scan the file so it is available in the Gallery.
  public static void scanMediaFile(File file) throws FileNotFoundException {
    // The broadcast only requests a scan and returns without waiting for it.
    MagicTribeApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
  }
}
