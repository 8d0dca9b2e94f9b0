package app.melbera.progress;

// Receives progress updates of a progress view.
public interface ProgressListener {
  // Sets the current progress.
  void setProgress(int progress);
}
