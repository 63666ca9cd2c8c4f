/*
 * Subclass of CachedBytes: its constructor forwards bytes to super, and createBytes returns
 * Decoder.decode's result.
 */
package unnamed;

final class EmptyByteSource extends CachedBytes {
    EmptyByteSource(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
