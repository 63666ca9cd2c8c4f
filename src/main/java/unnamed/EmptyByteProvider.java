/*
 * Extends CachedBytes, passing the constructor's bytes to super and producing createBytes output
 * through Decoder.decode.
 */
package unnamed;

final class EmptyByteProvider extends CachedBytes {
    EmptyByteProvider(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
