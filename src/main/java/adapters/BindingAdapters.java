package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The binding adapters the generated bindings call.
 */
public class BindingAdapters {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
