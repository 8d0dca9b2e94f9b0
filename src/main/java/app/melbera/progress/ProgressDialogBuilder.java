/*
 * Builds a centered, undecorated progress dialog that holds a rotating spinner, styled from the
 * builder's fields. The constructor creates the dialog and installs a SpinnerView through
 * setStyle. The inner ProgressDialog reads dimAmount, color, cornerRadius and scale from the outer
 * builder only in onCreate, so changes to them take effect only before the dialog is first shown.
 * setStyle can swap the progress view while the dialog is showing by replacing the container's
 * children. dismiss marks the builder as dismissed and closes the dialog if it is showing,
 * printing any exception.
 */
package app.melbera.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import photoframe.photo.art.frame.editor.CustomDialog.ProgressDialogLayout;
import photoframe.photo.art.frame.editor.FrameEdit;
import photoframe.photo.art.frame.editor.R;

/**
 * ProgressDialog
 *
 */
@SuppressWarnings("unused") public class ProgressDialogBuilder {

  public ProgressDialog dialog;
  public Context context;
  public int color;
  /**
   * Divides the spinner's 83 ms step in onCreate: a scale of 2 gives (int)(83 / 2) = 41 ms per
   * 30-degree step.
   */
  public int scale;
  /**
   * Fraction from 0 to 1 by which the screen behind is darkened; it takes effect through
   * FLAG_DIM_BEHIND in onCreate.
   */
  public float dimAmount;
  public float cornerRadius;
  public boolean dismissed;

  public enum ProgressStyle {
    /**
     * Only SPIN_DETERMINATE maps to a view; passing PIE_DETERMINATE to setStyle leaves the current
     * view unchanged.
     */
    PIE_DETERMINATE, SPIN_DETERMINATE
  }

  public ProgressDialogBuilder(Context context) {
    this.context = context;
    dialog = new ProgressDialog(context);
    // Zero dim leaves the screen behind undarkened; scale 1 keeps the spinner at 83 ms per step;
    // cornerRadius is in dp.
    dimAmount = 0f;
    color = context.getResources().getColor(R.color.progresscolor);
    scale = 1;
    cornerRadius = 10f;
    dismissed = false;
    // Runs before the dialog is created, so it only stores the spinner in the dialog's fields for
    // onCreate to add.
    setStyle(ProgressStyle.SPIN_DETERMINATE);
  }

  /**
   * Cancels progress dialog.
   */
  public void dismiss() {
    try {
      this.dismissed = true;
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns this so calls can be chained.
   */
  public ProgressDialogBuilder setStyle(ProgressStyle style) {
    SpinnerView progressView = null;
    switch (style) {
      case SPIN_DETERMINATE:
        progressView = new SpinnerView(context);
        break;
    }
    if (progressView != null) {
      if (progressView instanceof ProgressListener) {
        dialog.progressListener = (ProgressListener) progressView;
      }
      dialog.progressView = progressView;
      dialog.customView = progressView;
      // While the dialog is showing, its container already exists, so the view is swapped in
      // directly; otherwise onCreate adds customView later.
      if (dialog.isShowing()) {
        dialog.container.removeAllViews();
        dialog.container.addView(progressView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
    }
    return this;
  }

  public class ProgressDialog extends Dialog {
    public View customView;
    public ProgressListener progressListener;
    public TextView label;
    public String labelText;
    public TextView detailsLabel;
    public String detailsText;
    public FrameLayout container;
    public ProgressDialogLayout layout;
    public int labelColor = Color.WHITE;
    public int detailsColor = Color.WHITE;
    public ProgressView progressView;

    public ProgressDialog(Context context) {
      super(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.customprodresslayout);

      Window window = getWindow();
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Without this flag the dimAmount set below would have no effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.dimAmount = dimAmount;
      layoutParams.gravity = Gravity.CENTER;
      window.setAttributes(layoutParams);
      setCanceledOnTouchOutside(false);
      layout = (ProgressDialogLayout) findViewById(R.id.background);
      layout.shapeColor = color;
      layout.applyBackground(layout.shapeColor, layout.cornerRadius);
      // The dp radius is truncated to int and then converted, so 10 dp at density 2.0 gives 20 px,
      // and applyBackground redraws the shape with it.
      layout.cornerRadius = FrameEdit.dpToPx(layout.getContext(), (int) cornerRadius);
      layout.applyBackground(layout.shapeColor, layout.cornerRadius);
      container = (FrameLayout) findViewById(R.id.container);
      if (customView != null) {
        container.addView(customView,
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      if (progressListener != null) {
        // Every new display of the dialog starts the listener at 0.
        progressListener.setProgress(0);
      }
      if (progressView != null) {
        // Sets the spinner's step interval from the builder's scale.
        progressView.setScale(scale);
      }
      label = (TextView) findViewById(R.id.label);
      // The label is checked for null before use; a null labelText hides it, and otherwise it
      // shows with labelColor.
      if (label != null) {
        if (labelText != null) {
          label.setText(labelText);
          label.setTextColor(labelColor);
          label.setVisibility(View.VISIBLE);
        } else {
          label.setVisibility(View.GONE);
        }
      }
      detailsLabel = (TextView) findViewById(R.id.details_label);
      if (detailsLabel != null) {
        if (detailsText != null) {
          detailsLabel.setText(detailsText);
          detailsLabel.setTextColor(detailsColor);
          detailsLabel.setVisibility(View.VISIBLE);
        } else {
          detailsLabel.setVisibility(View.GONE);
        }
      }
    }
  }
}
