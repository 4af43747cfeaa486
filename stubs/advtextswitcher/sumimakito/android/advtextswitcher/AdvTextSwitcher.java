// Stand-in for SumiMakito's AdvancedTextSwitcher (a JitPack library, not served): a TextSwitcher
// that shows one of a set of texts at a time.
package sumimakito.android.advtextswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

public class AdvTextSwitcher extends TextSwitcher {

  private String[] texts = {};
  private int currentPos;

  public AdvTextSwitcher(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFactory(() -> {
      TextView view = new TextView(context);
      view.setSingleLine();
      return view;
    });
  }

  /**
   * Shows the texts from the first one when reset, else from the current position while it fits.
   */
  public void setTexts(String[] texts, boolean reset) {
    this.texts = texts;
    if (reset || currentPos >= texts.length) {
      currentPos = 0;
    }
    setCurrentText(texts.length > 0 ? texts[currentPos] : null);
  }

  /**
   * Switches to the next text, after the last one back to the first.
   */
  public void next() {
    if (texts.length > 0) {
      currentPos = (currentPos + 1) % texts.length;
      setText(texts[currentPos]);
    }
  }

  public int getCurrentPos() {
    return currentPos;
  }
}
