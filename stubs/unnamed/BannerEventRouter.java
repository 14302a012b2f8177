// Stand-in for the Google Mobile Ads ironSource adapter's banner event router under the name the decompiler gave it.
package unnamed;

public class BannerEventRouter {
}
