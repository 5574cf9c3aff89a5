/*
 * Binds the color_pref_dialog layout, a LinearLayout root holding nine Buttons, one per colour.
 * inflate builds the tree, and bind searches for each button by ID in a fixed order, black through
 * yellow. If any is absent, the labeled block is left early and a NullPointerException names that
 * ID, so callers get either all nine buttons or an exception. Instances come only from bind,
 * because the constructor is private.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pcpc.threenout.R;

public final class ColorPrefDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button blackButtonId;

  @NonNull
  public final Button blueButtonId;

  @NonNull
  public final Button brownButtonId;

  @NonNull
  public final Button greenButtonId;

  @NonNull
  public final Button orangeButtonId;

  @NonNull
  public final Button purpleButtonId;

  @NonNull
  public final Button redButtonId;

  @NonNull
  public final Button whiteButtonId;

  @NonNull
  public final Button yellowButtonId;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private ColorPrefDialogBinding(@NonNull LinearLayout rootView, @NonNull Button blackButtonId,
      @NonNull Button blueButtonId, @NonNull Button brownButtonId, @NonNull Button greenButtonId,
      @NonNull Button orangeButtonId, @NonNull Button purpleButtonId, @NonNull Button redButtonId,
      @NonNull Button whiteButtonId, @NonNull Button yellowButtonId) {
    this.rootView = rootView;
    this.blackButtonId = blackButtonId;
    this.blueButtonId = blueButtonId;
    this.brownButtonId = brownButtonId;
    this.greenButtonId = greenButtonId;
    this.orangeButtonId = orangeButtonId;
    this.purpleButtonId = purpleButtonId;
    this.redButtonId = redButtonId;
    this.whiteButtonId = whiteButtonId;
    this.yellowButtonId = yellowButtonId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPrefDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPrefDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so that the dialog root itself reaches bind; the optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.color_pref_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPrefDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first, which is how the code after the block knows which button was
    // missing. For example, if the orange button is not in the layout, id is R.id.orangeButton_id
    // when the block exits, and the four buttons already found are discarded.
    missingId: {
      id = R.id.blackButton_id;
      Button blackButtonId = ViewBindings.findChildViewById(rootView, id);
      if (blackButtonId == null) {
        break missingId;
      }

      id = R.id.blueButton_id;
      Button blueButtonId = ViewBindings.findChildViewById(rootView, id);
      if (blueButtonId == null) {
        break missingId;
      }

      id = R.id.brownButton_id;
      Button brownButtonId = ViewBindings.findChildViewById(rootView, id);
      if (brownButtonId == null) {
        break missingId;
      }

      id = R.id.greenButton_id;
      Button greenButtonId = ViewBindings.findChildViewById(rootView, id);
      if (greenButtonId == null) {
        break missingId;
      }

      id = R.id.orangeButton_id;
      Button orangeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (orangeButtonId == null) {
        break missingId;
      }

      id = R.id.purpleButton_id;
      Button purpleButtonId = ViewBindings.findChildViewById(rootView, id);
      if (purpleButtonId == null) {
        break missingId;
      }

      id = R.id.redButton_id;
      Button redButtonId = ViewBindings.findChildViewById(rootView, id);
      if (redButtonId == null) {
        break missingId;
      }

      id = R.id.whiteButton_id;
      Button whiteButtonId = ViewBindings.findChildViewById(rootView, id);
      if (whiteButtonId == null) {
        break missingId;
      }

      id = R.id.yellowButton_id;
      Button yellowButtonId = ViewBindings.findChildViewById(rootView, id);
      if (yellowButtonId == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout here, so a different root
      // type throws ClassCastException.
      return new ColorPrefDialogBinding((LinearLayout) rootView, blackButtonId, blueButtonId,
          brownButtonId, greenButtonId, orangeButtonId, purpleButtonId, redButtonId, whiteButtonId,
          yellowButtonId);
    }
    // The resource name, not the raw integer, goes into the message so that the missing view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
