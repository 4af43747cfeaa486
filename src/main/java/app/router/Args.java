package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * What the per-screen argument helpers share: extras or arguments under "m_x" keys, saved state
 * under "mX" keys. A value is only read when its key is there, so absent keys keep the field.
 */
public class Args {

  /**
   * The value under key, or current when there is no bundle or no such key.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  public static <T> T get(Bundle bundle, String key, T current) {
    return bundle != null && bundle.containsKey(key) ? (T) bundle.get(key) : current;
  }

  public static Bundle orNew(Bundle state) {
    return state != null ? state : new Bundle();
  }

  public static Bundle extras(Intent intent) {
    return intent == null ? null : intent.getExtras();
  }

  public static class Reader<T> {

    protected final Bundle bundle;

    protected Reader(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isEmpty() {
      return bundle == null || bundle.isEmpty();
    }

    /**
     * Screens with no arguments have nothing to inject.
     */
    public void inject(T target) {
    }

    protected <V> V get(String key, V current) {
      return Args.get(bundle, key, current);
    }
  }

  public static class Builder {

    protected final Bundle bundle = new Bundle();

    protected <F extends Fragment> F withArgs(F fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static class ActivityBuilder extends Builder {

    private final Class<?> target;

    protected ActivityBuilder(Class<?> target) {
      this.target = target;
    }

    public Intent build(Context context) {
      return new Intent(context, target).putExtras(bundle);
    }

    public void start(Context context) {
      context.startActivity(build(context));
    }
  }
}
