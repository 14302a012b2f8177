/*
 * Read-only view of a layout's direction, density provider and packed size.
 */
package unnamed;

public interface LayoutScope {
   LayoutDirectionValue getLayoutDirection();

   DensityInfo getDensityProvider();

   long getPackedSize();
}
