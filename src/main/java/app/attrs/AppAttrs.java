/*
 * Exposes one public static array of thirteen integer attribute identifiers, kept in the order
 * listed.
 */
package app.attrs;

public final class AppAttrs {
  public static final int[] attrIds = new int[] {
      2130968620,
      2130968652,
      2130968654,
      2130968655,
      2130968670,
      2130968767,
      2130968786,
      2130968857,
      2130969006,
      2130969161,
      2130969276,
      2130969284,
      2130969399
  };
}
