/*
 * Supplies a segment whose bytes ByteCodec.decode produces in createBytes.
 */
package unnamed;

final class ByteSegmentY extends CachedBytes {
    ByteSegmentY(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
