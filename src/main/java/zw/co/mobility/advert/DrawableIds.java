/*
 * Holds integer resource ids for three drawables as constant fields.
 */
package zw.co.mobility.advert;

public final class DrawableIds {
    public static final int advert_watermark = 2130837555;
    public static final int coin = 2130837564;
    public static final int text_mode_seperator = 2130837617;
}
