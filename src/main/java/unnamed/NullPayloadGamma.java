/*
 * Gives CachedBytes its array and overrides createBytes to decode an empty string.
 */
package unnamed;

final class NullPayloadGamma extends CachedBytes {
    NullPayloadGamma(byte[] encodedPayload) {
        super(encodedPayload);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
