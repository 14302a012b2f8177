/*
 * Mutable box for a single ProviderNode reference, null until assigned.
 */
package unnamed;

public final class ProviderHolder {
   public ProviderNode provider;
}
