/*
 * Passes its constructor array to CachedBytes and overrides createBytes to return what
 * Decoder.decode gives.
 */
package unnamed;

final class EmptyByteSupplier extends CachedBytes {
    EmptyByteSupplier(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
