/*
 * Wraps the high_score layout, whose whole tree is one TextView, so bind only checks for null and
 * casts; rootView and highscorePrefId are the same view.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pcpc.threenout.R;

public final class HighScoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView highscorePrefId;

  private HighScoreBinding(@NonNull TextView rootView, @NonNull TextView highscorePrefId) {
    this.rootView = rootView;
    this.highscorePrefId = highscorePrefId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HighScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.high_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighScoreBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation; a root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as highscorePrefId, so both fields always point at one TextView.
    TextView highscorePrefId = (TextView) rootView;

    return new HighScoreBinding((TextView) rootView, highscorePrefId);
  }
}
