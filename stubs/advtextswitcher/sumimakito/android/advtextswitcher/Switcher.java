// Stand-in for SumiMakito's AdvancedTextSwitcher (a JitPack library, not served): steps an
// AdvTextSwitcher to its next text at a fixed interval.
package sumimakito.android.advtextswitcher;

public class Switcher {

  private final AdvTextSwitcher view;
  private final int duration;
  /**
   * A new switcher stands still until start().
   */
  private boolean paused = true;
  private final Runnable step = new Runnable() {
    @Override
    public void run() {
      view.next();
      view.postDelayed(this, duration);
    }
  };

  public Switcher(AdvTextSwitcher view, int duration) {
    this.view = view;
    this.duration = duration;
  }

  public void start() {
    pause();
    paused = false;
    view.postDelayed(step, duration);
  }

  public void pause() {
    paused = true;
    view.removeCallbacks(step);
  }

  public boolean isPaused() {
    return paused;
  }
}
