// Stands in for androidx's view binding runtime (not served by Maven Central), written from its callers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
