/*
 * Holds the integer resource id of the advert layout as a constant.
 */
package zw.co.mobility.advert;

public final class LayoutIds {
    public static final int advert_layout = 2130903070;
}
