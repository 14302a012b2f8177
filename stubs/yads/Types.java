// Stand-in for the Yandex ads SDK's JSON field types (plain, called members only).
package yads;

public final class Types {
    public static final Class<String> stringType = String.class;
    /** Options of a string field: the plain readers take none. */
    public static final Object stringOptions = null;

    private Types() {
    }
}
