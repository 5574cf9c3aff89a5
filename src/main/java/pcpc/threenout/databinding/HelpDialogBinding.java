/*
 * Binds the help_dialog layout, whose root is a RelativeLayout, to eight typed child views: four
 * text views for body, rules and two refresh lines, two images, a title layout and a title text.
 * inflate creates the tree, then bind finds each child by ID in a set order. The first child not
 * found stops the lookups and leads to a NullPointerException carrying its resource name. A
 * returned binding therefore never holds a null field.
 */
package pcpc.threenout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pcpc.threenout.R;

public final class HelpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpBodyTextViewId;

  @NonNull
  public final ImageView helpRefreshImageViewId;

  @NonNull
  public final TextView helpRefreshTextViewOneId;

  @NonNull
  public final TextView helpRefreshTextViewTwoId;

  @NonNull
  public final TextView helpRulesTextViewId;

  @NonNull
  public final ImageView helpTaoImageViewId;

  @NonNull
  public final RelativeLayout helpTitleLayoutId;

  @NonNull
  public final TextView helpTitleTextView;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private HelpDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView helpBodyTextViewId, @NonNull ImageView helpRefreshImageViewId,
      @NonNull TextView helpRefreshTextViewOneId, @NonNull TextView helpRefreshTextViewTwoId,
      @NonNull TextView helpRulesTextViewId, @NonNull ImageView helpTaoImageViewId,
      @NonNull RelativeLayout helpTitleLayoutId, @NonNull TextView helpTitleTextView) {
    this.rootView = rootView;
    this.helpBodyTextViewId = helpBodyTextViewId;
    this.helpRefreshImageViewId = helpRefreshImageViewId;
    this.helpRefreshTextViewOneId = helpRefreshTextViewOneId;
    this.helpRefreshTextViewTwoId = helpRefreshTextViewTwoId;
    this.helpRulesTextViewId = helpRulesTextViewId;
    this.helpTaoImageViewId = helpTaoImageViewId;
    this.helpTitleLayoutId = helpTitleLayoutId;
    this.helpTitleTextView = helpTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the RelativeLayout root; attaching to the
    // parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a null result that breaks out leaves id
    // naming the missing view. For example, a layout lacking the second refresh text exits with id
    // equal to R.id.help_refreshTextViewTwo_id.
    missingId: {
      id = R.id.help_bodyTextView_id;
      TextView helpBodyTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (helpBodyTextViewId == null) {
        break missingId;
      }

      id = R.id.help_refreshImageView_id;
      ImageView helpRefreshImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (helpRefreshImageViewId == null) {
        break missingId;
      }

      id = R.id.help_refreshTextViewOne_id;
      TextView helpRefreshTextViewOneId = ViewBindings.findChildViewById(rootView, id);
      if (helpRefreshTextViewOneId == null) {
        break missingId;
      }

      id = R.id.help_refreshTextViewTwo_id;
      TextView helpRefreshTextViewTwoId = ViewBindings.findChildViewById(rootView, id);
      if (helpRefreshTextViewTwoId == null) {
        break missingId;
      }

      id = R.id.help_rulesTextView_id;
      TextView helpRulesTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (helpRulesTextViewId == null) {
        break missingId;
      }

      id = R.id.help_taoImageView_id;
      ImageView helpTaoImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (helpTaoImageViewId == null) {
        break missingId;
      }

      id = R.id.help_titleLayout_id;
      RelativeLayout helpTitleLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleLayoutId == null) {
        break missingId;
      }

      id = R.id.help_titleTextView;
      TextView helpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTextView == null) {
        break missingId;
      }

      // Reached only if all eight children were found; a root that is not a RelativeLayout fails
      // the cast here.
      return new HelpDialogBinding((RelativeLayout) rootView, helpBodyTextViewId,
          helpRefreshImageViewId, helpRefreshTextViewOneId, helpRefreshTextViewTwoId,
          helpRulesTextViewId, helpTaoImageViewId, helpTitleLayoutId, helpTitleTextView);
    }
    // Runs only after an early break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
