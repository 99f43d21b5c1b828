/*
 * Checks that ResourceUtils names the app's package and finds string resources by name there,
 * giving null for an unknown name. Also checks that ThemeIds.appThemeRes is the style AppTheme.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import app.theme.ThemeIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsStringResourcesByNameInTheAppPackage() {
        String pkg = ResourceUtils.getAppPackageName(context);
        assertEquals("com.business.postermaker", pkg);
        Resources res = context.getResources();
        assertEquals(context.getString(com.business.postermaker.R.string.app_name),
                ResourceUtils.getStringResource("app_name", res, pkg));
        assertNull(ResourceUtils.getStringResource("no_such_string", res, pkg));
    }

    @Test
    public void themeIdNamesTheAppTheme() {
        Resources res = context.getResources();
        // Type and entry names are compared rather than the numeric id, which the build assigns.
        assertEquals("style", res.getResourceTypeName(ThemeIds.appThemeRes));
        assertEquals("AppTheme", res.getResourceEntryName(ThemeIds.appThemeRes));
    }
}
