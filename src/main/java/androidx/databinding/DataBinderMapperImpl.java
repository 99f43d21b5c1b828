package androidx.databinding;

import android.view.View;

import app.binding.SizeRatioBinding;

import com.business.postermaker.R;

/**
 * The app's layout-to-binding mapper, generated per app in a normal build: size_options_grid is
 * the one bound layout, its root tagged "layout/size_options_grid_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.size_options_grid) {
            return null;
        }
        Object tag = view.getTag();
        if (!"layout/size_options_grid_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for size_options_grid is invalid. Received: " + tag);
        }
        return new SizeRatioBinding(bindingComponent, view);
    }
}
