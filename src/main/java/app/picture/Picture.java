/*
 * Holds a picture embedded in media metadata: its type code, MIME type, description, pixel size,
 * color depth and count, and raw image bytes. readPicture parses these fields from a byte reader.
 * equals and hashCode cover every field, including the byte content. populateMediaMetadata hands
 * the bytes to a MediaMetadata builder as artwork.
 */
package app.picture;

import animation.AnimatedVisibilityOps;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Picture implements Metadata.Entry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] data;

    public Picture(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Fields are read in a fixed order: type, a length-prefixed ASCII MIME type, a length-prefixed
     * UTF-8 description, then width, height, depth, color count and a length-prefixed data block.
     * The reader advances past each one.
     */
    public static Picture readPicture(ParsableByteArray reader) {
        int pictureType = reader.readInt();
        String mimeType = MimeTypes.normalizeMimeType(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int dataLength = reader.readInt();
        // A negative length makes the array allocation throw, and a zero length gives empty data.
        byte[] data = new byte[dataLength];
        reader.readBytes(data, 0, dataLength);
        return new Picture(pictureType, mimeType, description, width, height, depth, colors, data);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        // Returns null for both the wrapped format and the wrapped bytes, because the entry
        // carries no nested metadata of another format.
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Picture.class != obj.getClass()) {
            return false;
        }
        Picture picture = (Picture) obj;
        // The data is compared by content with Arrays.equals, not by array identity.
        return this.pictureType == picture.pictureType && this.mimeType.equals(picture.mimeType) && this.description.equals(picture.description) && this.width == picture.width && this.height == picture.height && this.colorDepth == picture.colorDepth && this.colorCount == picture.colorCount && Arrays.equals(this.data, picture.data);
    }

    @Override
    public int hashCode() {
        int result = ((((AnimatedVisibilityOps.mixHash(AnimatedVisibilityOps.mixHash((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        // Arrays.hashCode makes equal byte contents hash alike, consistent with equals.
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Passes the picture type along with the bytes to maybeSetArtworkData.
        builder.maybeSetArtworkData(this.data, this.pictureType);
    }
}
