/*
 * Declares an empty final class with no members.
 */
package zw.co.mobility.theme;

@SuppressWarnings("unused")
public final class ThemeUtils {

}
