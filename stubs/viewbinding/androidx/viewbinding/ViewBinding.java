/*
 * Stand-in for androidx.viewbinding (no registry here serves it): only the member that the
 * app's binding classes call.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
  /** The outermost view of the layout. */
  View getRoot();
}
