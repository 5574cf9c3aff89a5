/*
 * Binds the activity_main layout to typed fields, one of them the app's own TaoGLSurfaceView.
 * inflate builds the tree, and bind then finds four children by ID in a fixed order; the first one
 * missing ends in a NullPointerException that names it. The root must be a LinearLayoutCompat,
 * since bind casts it for both rootView and taoLayout.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pcpc.threenout.R;
import pcpc.threenout.TaoGLSurfaceView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView taoAdview;

  @NonNull
  public final AppCompatTextView taoBottomText;

  @NonNull
  public final TaoGLSurfaceView taoGlsurfaceview;

  @NonNull
  public final LinearLayoutCompat taoLayout;

  @NonNull
  public final AppCompatTextView taoSeparatorText;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView taoAdview, @NonNull AppCompatTextView taoBottomText,
      @NonNull TaoGLSurfaceView taoGlsurfaceview, @NonNull LinearLayoutCompat taoLayout,
      @NonNull AppCompatTextView taoSeparatorText) {
    this.rootView = rootView;
    this.taoAdview = taoAdview;
    this.taoBottomText = taoBottomText;
    this.taoGlsurfaceview = taoGlsurfaceview;
    this.taoLayout = taoLayout;
    this.taoSeparatorText = taoSeparatorText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root; attaching, if asked for,
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before every search lets the failure path after the block report exactly
      // which view was not found.
      id = R.id.tao_adview;
      AppCompatImageView taoAdview = ViewBindings.findChildViewById(rootView, id);
      if (taoAdview == null) {
        break missingId;
      }

      id = R.id.tao_bottom_text;
      AppCompatTextView taoBottomText = ViewBindings.findChildViewById(rootView, id);
      if (taoBottomText == null) {
        break missingId;
      }

      id = R.id.tao_glsurfaceview;
      TaoGLSurfaceView taoGlsurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (taoGlsurfaceview == null) {
        break missingId;
      }

      // taoLayout is the root itself rather than a child, so it needs no lookup or null check, and
      // rootView and taoLayout refer to the same object.
      LinearLayoutCompat taoLayout = (LinearLayoutCompat) rootView;

      id = R.id.tao_separator_text;
      AppCompatTextView taoSeparatorText = ViewBindings.findChildViewById(rootView, id);
      if (taoSeparatorText == null) {
        break missingId;
      }

      // Only reached once the adview, bottom text, surface view and separator text were all found.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, taoAdview, taoBottomText,
          taoGlsurfaceview, taoLayout, taoSeparatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
