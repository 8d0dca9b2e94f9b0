package app.melbera.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import photoframe.photo.art.frame.editor.R;

/**
 * ProgressDialog SpinnerView
 */
@SuppressLint("AppCompatCustomView")
public class SpinnerView extends ImageView implements ProgressView {

  public float rotation;
  public Runnable rotator;
  public boolean attached;
  public int interval;

  public SpinnerView(Context context) {
    super(context);
    setImageResource(R.mipmap.progress_spinner);
    // 83 ms per 30-degree step, about one second per full turn.
    interval = 83;
    rotator = new RotateRunnable(this);
  }

  @Override
  public void setScale(float scale) {
    // A higher scale spins faster: scale 2 gives 41 ms. Scale 0 gives Integer.MAX_VALUE.
    this.interval = (int) (83.0f / scale);
  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // Starts the rotation loop; RotateRunnable reposts itself while attached is true. A tick still
    // pending from before a detach is dropped, so only this loop runs.
    removeCallbacks(rotator);
    post(rotator);
  }

  @Override
  public void onDetachedFromWindow() {
    // Clearing the flag lets a pending tick run once more and then stop reposting.
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Rotates about the center before the image is drawn.
    canvas.rotate(rotation, this.getWidth() / 2, this.getHeight() / 2);
    super.onDraw(canvas);
  }
}
