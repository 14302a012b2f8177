/*
 * Frame with id "PRIV" holding an owner string and raw bytes, compared and hashed by owner and
 * byte contents.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateFrame extends FrameBase {
    public final String owner;
    public final byte[] data;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        Class frameClass = PrivateFrame.class;
        if (frameClass != cls) {
            return false;
        }
        PrivateFrame privateFrame = (PrivateFrame) obj;
        // Bytes are compared by content, so two frames holding separate but equal arrays are
        // equal.
        return this.owner.equals(privateFrame.owner) && Arrays.equals(this.data, privateFrame.data);
    }

    @Override
    public final int hashCode() {
        int ownerHash = this.owner.hashCode();
        // With an owner hash of 1 this gives (1 + 527) × 31 = 16368, plus the array's content
        // hash.
        return Arrays.hashCode(this.data) + ((ownerHash + 527) * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        int idLength = id.length();
        String owner = this.owner;
        // The builder capacity covers the id, the 8 characters of ": owner=" and the owner.
        return StringUtil.concat(id, ": owner=", new StringBuilder(owner.length() + (idLength + 8)), owner);
    }
}
