/*
 * Holds an encoding name as a value object that compares and hashes by the name string alone.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        // A null name is rejected here, so name is never null afterwards; if reportNull returns,
        // throw null raises a NullPointerException.
        if (name == null) {
            Checks.reportNull("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncodingName)) {
            return false;
        }
        object = ((EncodingName)object).name;
        return this.name.equals((String)object);
    }

    @Override
    public final int hashCode() {
        // XORs the string's hash with 1000003, so equal names always give equal hashes, as equals
        // requires.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Encoding{name=\"");
        return StringFormat.appendAndBuild(stringBuilder, this.name, "\"}");
    }
}
