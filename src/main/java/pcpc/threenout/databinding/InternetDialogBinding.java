/*
 * Binds the internet_dialog layout: a LinearLayout root with an error text, a title layout, an
 * icon and a title text. inflate builds the tree, and bind finds the four children by ID in that
 * order. Any one missing stops the search and raises a NullPointerException carrying its resource
 * name, so a returned binding has all four views.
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

public final class InternetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataError;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView tmgIcon;

  @NonNull
  public final TextView tmgTitle;

  private InternetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dataError,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView tmgIcon, @NonNull TextView tmgTitle) {
    this.rootView = rootView;
    this.dataError = dataError;
    this.titleLayout = titleLayout;
    this.tmgIcon = tmgIcon;
    this.tmgTitle = tmgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the dialog's own root; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on an early break, it names the view not found;
    // for example, a missing icon leaves id at R.id.tmgIcon.
    missingId: {
      id = R.id.dataError;
      TextView dataError = ViewBindings.findChildViewById(rootView, id);
      if (dataError == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tmgIcon;
      ImageView tmgIcon = ViewBindings.findChildViewById(rootView, id);
      if (tmgIcon == null) {
        break missingId;
      }

      id = R.id.tmgTitle;
      TextView tmgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmgTitle == null) {
        break missingId;
      }

      // All four children are present; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new InternetDialogBinding((LinearLayout) rootView, dataError, titleLayout, tmgIcon,
          tmgTitle);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
