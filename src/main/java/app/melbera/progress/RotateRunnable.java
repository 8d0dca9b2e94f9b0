/*
 * Turns a SpinnerView 30 degrees per tick, wrapping 330 to 0, redraws it, and reposts itself after
 * the view's interval while the view is attached.
 */
package app.melbera.progress;

public class RotateRunnable implements Runnable {

  public final SpinnerView view;

  public RotateRunnable(SpinnerView spinnerView) {
    this.view = spinnerView;
  }

  @Override
  public void run() {
    view.rotation += 30.0f;
    view.rotation = view.rotation < 360 ? view.rotation : view.rotation - 360;
    view.invalidate();
    if (view.attached) {
      view.postDelayed(this, view.interval);
    }
  }
}
