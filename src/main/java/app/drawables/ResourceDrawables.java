package app.drawables;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import resources.ContextResources;

/**
 * useAppCompat is volatile and only ever goes from true to false, after a NoClassDefFoundError.
 * Once it is false, every later call goes straight to framework resources.
 */
public final class ResourceDrawables {
    private static volatile boolean useAppCompat = true;

    /**
     * Loads a drawable res, trying the AppCompat path first and falling back to
     * framework resources if AppCompat is missing or can't load it.
     */
    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    public static Drawable loadDrawableWithContext(final Context systemContext, final Context resourceContext, int resourceId) {
        // No theme is passed, so the framework fallback uses resourceContext's own theme.
        return loadDrawableInternal(systemContext, resourceContext, resourceId, null);
    }

    /**
     * context is only used to compare its package name with resourceContext's; the drawable itself
     * always comes from resourceContext.
     */
    private static Drawable loadDrawableInternal(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return loadAppCompatDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat isn't available; use the framework resources from now on.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // Rethrow when the resources belong to our own package.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            } else {
                // Otherwise load it without the given theme
                return ContextCompat.getDrawable(resourceContext, resId);
            }
        } catch (Resources.NotFoundException e) {
            // Fall back to the framework resources below.
        }
        // This is reached when AppCompat is off or threw NotFoundException. A null theme is
        // replaced by the resource context's theme.
        Resources.Theme sourceTheme;
        if(theme == null){
            sourceTheme = resourceContext.getTheme();
        }else {
            sourceTheme = theme;
        }
        return loadFrameworkDrawable(resourceContext, resId, sourceTheme);
    }

    private static Drawable loadFrameworkDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    private static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
        // A non-null theme is applied by wrapping the context, so the drawable resolves its
        // attributes against that theme.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return ContextResources.getDrawable(context, resId);
    }
}
