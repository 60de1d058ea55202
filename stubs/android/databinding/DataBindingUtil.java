// Stand-in for the data-binding library, whose build-time generator runs only inside Gradle.
// Each binding layout names its binding class in the root view's android:tag.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    /**
     * Sets the layout as the activity's content and returns its binding.
     */
    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + root.getTag(), e);
        }
    }
}
