/*
 * Holds a single int constant, assigned once in the static initializer.
 */
package app.theme;

public final class ThemeIds {
	public static final int appThemeRes;
	
	static {
		appThemeRes = 2132018269;
	}
}
