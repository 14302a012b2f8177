/*
 * Value key that names a media item together with the two data source factories and the read and
 * write flags used to reach it. The constructor validates its inputs. equals and hashCode both
 * cover all five fields, so equal keys hash alike in maps and sets.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final String mediaId;
    public final int readFlags;
    public final DataSourceFactory upstreamFactory;
    public final DataSourceFactory dataSourceFactory;
    public final int writeFlags;

    public CacheKey(String mediaId, DataSourceFactory dataSourceFactory, DataSourceFactory upstreamFactory, int readFlags, int writeFlags) {
        super();
        // The check passes when at least one of readFlags and writeFlags is 0.
        EmptySerializers.checkArgument(((readFlags == 0 ? 1 : 0) | ((writeFlags == 0 ? 1 : 0))) != 0);
        // A null or empty mediaId is rejected through failEmpty; if that call ever returns, throw
        // null raises a NullPointerException.
        if(TextUtils.isEmpty(((CharSequence)mediaId))) {
            Preconditions2.failEmpty();
            throw null;
        }

        this.mediaId = mediaId;
        // getClass() on each factory throws NullPointerException for a null argument before
        // anything is stored.
        dataSourceFactory.getClass();
        this.dataSourceFactory = dataSourceFactory;
        upstreamFactory.getClass();
        this.upstreamFactory = upstreamFactory;
        this.readFlags = readFlags;
        this.writeFlags = writeFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // The empty branches fall through to return false; true is returned only when the class
        // and all five fields match.
        if(other != null) {
            if(CacheKey.class != other.getClass()) {
            }
            else if(this.readFlags != (((CacheKey)other).readFlags)) {
            }
            else if(this.writeFlags != (((CacheKey)other).writeFlags)) {
            }
            else if(!this.mediaId.equals(((CacheKey)other).mediaId)) {
            }
            else if(!this.dataSourceFactory.equals(((CacheKey)other).dataSourceFactory)) {
            }
            else if(this.upstreamFactory.equals(((CacheKey)other).upstreamFactory)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // Starts from readFlags offset by 0x20F (527, that is 17 times 31), then folds in
        // writeFlags, mediaId through addHash, dataSourceFactory and upstreamFactory, multiplying
        // by 31 at each step.
        return (this.dataSourceFactory.hashCode() + ((ConcatHelper.addHash(((this.readFlags + 0x20F) * prime + this.writeFlags) * prime, 31, this.mediaId)))) * prime + this.upstreamFactory.hashCode();
    }
}
