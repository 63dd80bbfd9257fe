/*
 * Wraps a fragment so that, when run as an animation end action, it makes that fragment's outer
 * wheel layout invisible.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east.others;

final class HideOuterWheelRunnable implements Runnable {

  private final JilBaOrdFragment fragment;

  private HideOuterWheelRunnable(JilBaOrdFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(JilBaOrdFragment fragment) {
    return new HideOuterWheelRunnable(fragment);
  }

  @Override public void run() {
    fragment.hideOuterWheelLayout();
  }
}
