/*
 * Binds the newgame_dialog layout, a LinearLayout root with an image, a title layout and a title
 * text. inflate produces the tree, and bind looks up the three children by ID in that order. The
 * first one not found breaks out of the labeled block and causes a NullPointerException naming it,
 * so a returned binding has every field set.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pcpc.threenout.R;

public final class NewgameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newgameTaoImageViewId;

  @NonNull
  public final RelativeLayout newgameTitleLayoutId;

  @NonNull
  public final TextView newgameTitleTextView;

  private NewgameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newgameTaoImageViewId, @NonNull RelativeLayout newgameTitleLayoutId,
      @NonNull TextView newgameTitleTextView) {
    this.rootView = rootView;
    this.newgameTaoImageViewId = newgameTaoImageViewId;
    this.newgameTitleLayoutId = newgameTitleLayoutId;
    this.newgameTitleTextView = newgameTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewgameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewgameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog root itself for bind; attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.newgame_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewgameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; if the title text is missing, for example, id is
    // R.id.newgame_titleTextView when the block is left, and the image and layout already found
    // are discarded.
    missingId: {
      id = R.id.newgame_taoImageView_id;
      ImageView newgameTaoImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (newgameTaoImageViewId == null) {
        break missingId;
      }

      id = R.id.newgame_titleLayout_id;
      RelativeLayout newgameTitleLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (newgameTitleLayoutId == null) {
        break missingId;
      }

      id = R.id.newgame_titleTextView;
      TextView newgameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newgameTitleTextView == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new NewgameDialogBinding((LinearLayout) rootView, newgameTaoImageViewId,
          newgameTitleLayoutId, newgameTitleTextView);
    }
    // The resource name makes the exception message readable, rather than showing the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
