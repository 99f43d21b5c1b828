package resources;

import com.business.postermaker.R;

/**
 * One resource id of the app, through which ResourceUtils finds the package that owns its
 * resources.
 */
public final class AppResourceIds {
    public static final int resourceId = R.string.app_name;
}
