/*
 * Holds integer resource ids for six views, among them an image, text, watermark and two
 * separators, as constants.
 */
package zw.co.mobility.advert;

public final class ViewIds {
    public static final int image = 2131361850;
    public static final int text = 2131361887;
    public static final int watermark = 2131361888;
    public static final int imageView2 = 2131361889;
    public static final int text_seperator = 2131361890;
    public static final int text_seperator_bottom = 2131361891;
}
