/*
 * Binds the about_dialog layout to typed fields. inflate builds the view tree from the layout,
 * then bind looks up seven child views by ID and passes them, with the root, to the private
 * constructor. The lookups run in a fixed order inside a labeled block, and the first ID not found
 * ends in a NullPointerException naming it, so a returned binding never holds a null field. The
 * root must be a LinearLayout, or the cast in bind throws ClassCastException.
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

public final class AboutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutBodyLayoutId;

  @NonNull
  public final TextView aboutCopyrightTextViewId;

  @NonNull
  public final ImageView aboutPcpcImageViewId;

  @NonNull
  public final ImageView aboutTaoImageViewId;

  @NonNull
  public final RelativeLayout aboutTitleLayoutId;

  @NonNull
  public final TextView aboutTitleTextViewId;

  @NonNull
  public final TextView aboutVersionTextViewId;

  private AboutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutBodyLayoutId, @NonNull TextView aboutCopyrightTextViewId,
      @NonNull ImageView aboutPcpcImageViewId, @NonNull ImageView aboutTaoImageViewId,
      @NonNull RelativeLayout aboutTitleLayoutId, @NonNull TextView aboutTitleTextViewId,
      @NonNull TextView aboutVersionTextViewId) {
    this.rootView = rootView;
    this.aboutBodyLayoutId = aboutBodyLayoutId;
    this.aboutCopyrightTextViewId = aboutCopyrightTextViewId;
    this.aboutPcpcImageViewId = aboutPcpcImageViewId;
    this.aboutTaoImageViewId = aboutTaoImageViewId;
    this.aboutTitleLayoutId = aboutTitleLayoutId;
    this.aboutTitleTextViewId = aboutTitleTextViewId;
    this.aboutVersionTextViewId = aboutVersionTextViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.about_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_BodyLayout_id;
      RelativeLayout aboutBodyLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (aboutBodyLayoutId == null) {
        break missingId;
      }

      id = R.id.about_copyrightTextView_id;
      TextView aboutCopyrightTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyrightTextViewId == null) {
        break missingId;
      }

      id = R.id.about_pcpcImageView_id;
      ImageView aboutPcpcImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (aboutPcpcImageViewId == null) {
        break missingId;
      }

      id = R.id.about_taoImageView_id;
      ImageView aboutTaoImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (aboutTaoImageViewId == null) {
        break missingId;
      }

      id = R.id.about_TitleLayout_id;
      RelativeLayout aboutTitleLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleLayoutId == null) {
        break missingId;
      }

      id = R.id.about_titleTextView_id;
      TextView aboutTitleTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleTextViewId == null) {
        break missingId;
      }

      id = R.id.about_versionTextView_id;
      TextView aboutVersionTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTextViewId == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new AboutDialogBinding((LinearLayout) rootView, aboutBodyLayoutId,
          aboutCopyrightTextViewId, aboutPcpcImageViewId, aboutTaoImageViewId, aboutTitleLayoutId,
          aboutTitleTextViewId, aboutVersionTextViewId);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
