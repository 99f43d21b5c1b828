/*
 * Static helpers that resolve a package name and look up string resources by name.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;

import resources.AppResourceIds;

public final class ResourceUtils {

    public static String getAppPackageName(Context context) {
        try {
            // Returns the package that owns AppResourceIds.resourceId; if that id cannot be
            // resolved, it falls back to the context's own package name.
            return context.getResources().getResourcePackageName(AppResourceIds.resourceId);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    public static final String getStringResource(String resourceName, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(resourceName, "string", packageName);
        // getIdentifier returns 0 when no string of that name exists in the package, so null is
        // returned without calling getString.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
