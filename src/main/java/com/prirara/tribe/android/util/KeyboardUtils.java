/*
 * Static helpers that show or hide the soft keyboard through the InputMethodManager obtained from
 * the application context, plus a RecyclerView scroll listener that hides it when a drag starts.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.fixHelper;
import com.prirara.tribe.android.MagicTribeApplication;

public class KeyboardUtils {

  public static void showKeyboard(View view) {
    // The show request is made only if the view took focus; a view that refuses focus gets no
    // keyboard request.
    if (view.requestFocus()) {
      getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static void hideKeyboard(View view) {
    // Nothing is done when no input is active; the window token comes from the passed view, so any
    // attached view of that window works.
    if (isActive()) {
      getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }
  }

  public static boolean isActive() {
    return getInputMethodManager().isActive();
  }

  public static InputMethodManager getInputMethodManager() {
    return (InputMethodManager) MagicTribeApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static void attachScrollListener(RecyclerView list) {
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      static {
        fixHelper.fixfunc(new int[]{6787, 1});
        if (Build.VERSION.SDK_INT <= 0) {
          Exists0.class.toString();
        }
      }

      // A drag on the list hides the keyboard.
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          hideKeyboard(recyclerView);
        }
      }
    });
  }
}
