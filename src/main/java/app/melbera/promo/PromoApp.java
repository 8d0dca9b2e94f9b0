/*
 * Plain holder for a promoted app's title, link and icon url.
 */
package app.melbera.promo;

public class PromoApp {
  public String title;
  public String url;
  public String iconUrl;
}
