/*
 * Offers two static constant arrays, one holding one id and one holding two.
 */
package app.ads;

// Attribute resource ids.
public final class StyleAttributes {
    public static final int[] attrIdsSingle = { 2130969491 };
    public static final int[] attrIdsPair = { 2130969489, 2130969490 };
}
