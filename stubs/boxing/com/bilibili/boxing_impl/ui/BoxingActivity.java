/*
 * Stand-in for Boxing's picker screen (bilibili's image picker, not served here): lists the image
 * files in the device's Pictures, DCIM and Download folders, each with its thumbnail from the
 * registered loader; the one tapped is the result, or with a crop option the registered
 * cropper's output for it. With none there, on back, or a failed crop, the result is cancelled.
 */
package com.bilibili.boxing_impl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;
import java.util.ArrayList;

public class BoxingActivity extends FragmentActivity {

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
      Uri destination = getIntent().getParcelableExtra(Boxing.EXTRA_CROP_DESTINATION);
      if (destination == null) {
        finish(paths.get(position));
        return;
      }
      CropFragment cropper = new CropFragment();
      getSupportFragmentManager().beginTransaction().add(cropper, "crop").commitNow();
      BoxingCrop.getInstance().getCrop().onStartCrop(this, cropper, new BoxingCropOption(destination).withMaxResultSize(
          getIntent().getIntExtra(Boxing.EXTRA_CROP_MAX_WIDTH, 0), getIntent().getIntExtra(Boxing.EXTRA_CROP_MAX_HEIGHT, 0)),
          paths.get(position), 1);
    });
    setContentView(list);
  }

  /** The picked (or cut) file is the result; null cancels. */
  private void finish(String path) {
    ArrayList<String> result = new ArrayList<>();
    result.add(path);
    setResult(path == null ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, result));
    finish();
  }

  /** Takes the crop screen's result for the picker. */
  public static class CropFragment extends Fragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      Uri cropped = BoxingCrop.getInstance().getCrop().onCropFinish(resultCode, data);
      ((BoxingActivity) getActivity()).finish(cropped == null ? null : cropped.getPath());
    }
  }
}
