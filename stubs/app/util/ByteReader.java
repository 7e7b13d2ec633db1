// Stand-in for the media library's parsable byte array (a stand-in): reads big-endian values from a position.
package app.util;

import java.util.Arrays;

public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public byte[] readBytes(int length) {
        position += length;
        return Arrays.copyOfRange(data, position - length, position);
    }
}
