/*
 * Declares an empty final class that has no fields or methods.
 */
package zw.co.mobility.advert;

public final class ResourceStubs {
}
