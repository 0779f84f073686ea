/*
 * Holds an attribute id array and two constants giving positions 0 and 1 in it.
 */
package zw.co.mobility.advert;

public final class StyleableIds {
    public static final int[] AdvertView = { 2130772219, 2130772220 };
    public static final int AdvertView_applicationKey = 0;
    public static final int AdvertView_keywords = 1;    
}
