// Stand-in for android.viewbinding.ViewBinding (artifact com.android.databinding:viewbinding, which
// the data-binding library names but no repository serves): the one interface ViewDataBinding implements.
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
