/*
 * Hands its array to CachedBytes and answers createBytes by decoding an empty string.
 */
package unnamed;

final class NullPayloadAlpha extends CachedBytes {
    NullPayloadAlpha(byte[] encodedPayload) {
        super(encodedPayload);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
