// Stand-in for androidx.viewbinding.ViewBinding, which the registry does not serve:
// the one interface that the hand-written bindings in com.tools.box.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
