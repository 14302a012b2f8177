// Stand-in for the Yandex ads SDK's name and value pair (plain).
package yads;

public final class NamedValue {
    public final String name;
    public final Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
