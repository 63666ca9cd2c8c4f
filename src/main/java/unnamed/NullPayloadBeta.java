/*
 * Passes its array to CachedBytes; createBytes returns Decoder.decode applied to an empty string.
 */
package unnamed;

final class NullPayloadBeta extends CachedBytes {
    NullPayloadBeta(byte[] encodedPayload) {
        super(encodedPayload);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
