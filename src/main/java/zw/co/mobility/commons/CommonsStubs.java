/*
 * Declares an empty final class that has no fields or methods.
 */
package zw.co.mobility.commons;

public final class CommonsStubs {
}
