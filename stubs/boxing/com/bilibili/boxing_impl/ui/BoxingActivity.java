/*
 * Stand-in for Boxing's picker screen (bilibili's image picker, not served here): lists the image
 * files in the device's Pictures, DCIM and Download folders, each with its thumbnail from the
 * registered loader; the one tapped is the result. With none there, or on back, the result is
 * cancelled.
 */
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;

import java.io.File;
import java.util.ArrayList;

public class BoxingActivity extends Activity {

  private final ArrayList<String> paths = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (String folder : new String[] {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM,
        Environment.DIRECTORY_DOWNLOADS}) {
      File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
      for (File file : files == null ? new File[0] : files) {
        if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)")) {
          paths.add(file.getPath());
        }
      }
    }
    if (paths.isEmpty()) {
      finish();
      return;
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.activity_list_item, android.R.id.text1, paths) {
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        BoxingMediaLoader.getInstance().displayThumbnail((ImageView) row.findViewById(android.R.id.icon),
            paths.get(position), 96, 96);
        return row;
      }
    });
    list.setOnItemClickListener((parent, view, position, id) -> {
      ArrayList<String> result = new ArrayList<>();
      result.add(paths.get(position));
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, result));
      finish();
    });
    setContentView(list);
  }
}
