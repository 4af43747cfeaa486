/*
 * Stand-in for Boxing's picker screen (bilibili's image picker, not served here): it shows no
 * grid, it returns the newest image file in the device's Pictures and DCIM folders at once, or
 * cancels when there is none.
 */
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.bilibili.boxing.Boxing;

import java.io.File;
import java.util.ArrayList;

public class BoxingActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    File newest = null;
    for (String folder : new String[] {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
      newest = newest(Environment.getExternalStoragePublicDirectory(folder), newest);
    }
    if (newest != null) {
      ArrayList<String> paths = new ArrayList<>();
      paths.add(newest.getAbsolutePath());
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, paths));
    }
    finish();
  }

  /** The newer of best and the images under folder, subfolders included. */
  private static File newest(File folder, File best) {
    File[] files = folder.listFiles();
    for (File file : files == null ? new File[0] : files) {
      if (file.isDirectory()) {
        best = newest(file, best);
      } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)")
          && (best == null || file.lastModified() > best.lastModified())) {
        best = file;
      }
    }
    return best;
  }
}
