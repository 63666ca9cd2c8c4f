/*
 * Supplies a segment whose bytes ByteCodec.decode produces in createBytes.
 */
package unnamed;

final class ByteSegment extends CachedBytes {
    ByteSegment(final byte[] buf) {
        super(buf);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
