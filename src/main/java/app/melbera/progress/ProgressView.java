package app.melbera.progress;

// A progress view whose animation speed follows a scale.
public interface ProgressView {
  // Sets the speed scale; 1 is the normal speed.
  void setScale(float scale);
}
