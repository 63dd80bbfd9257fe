/*
 * Wraps a fragment so that, when run as an animation end action, it makes that fragment's inner
 * wheel container invisible.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east.others;

final class HideInnerWheelRunnable implements Runnable {

  private final JilBaOrdFragment fragment;

  private HideInnerWheelRunnable(JilBaOrdFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(JilBaOrdFragment fragment) {
    return new HideInnerWheelRunnable(fragment);
  }

  @Override public void run() {
    fragment.hideInnerWheelContainer();
  }
}
