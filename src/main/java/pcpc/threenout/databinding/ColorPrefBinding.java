/*
 * Wraps the color_pref layout, whose whole tree is a single ImageView. There are no children to
 * search, so bind only checks for null and casts, and rootView and colorPrefId end up as the same
 * view.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pcpc.threenout.R;

public final class ColorPrefBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView colorPrefId;

  private ColorPrefBinding(@NonNull ImageView rootView, @NonNull ImageView colorPrefId) {
    this.rootView = rootView;
    this.colorPrefId = colorPrefId;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPrefBinding bind(@NonNull View rootView) {
    // Stands in for the ID lookups the other bindings use; a root that is not an ImageView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // colorPrefId is simply the root, so it is never null once the check above passes.
    ImageView colorPrefId = (ImageView) rootView;

    return new ColorPrefBinding((ImageView) rootView, colorPrefId);
  }
}
