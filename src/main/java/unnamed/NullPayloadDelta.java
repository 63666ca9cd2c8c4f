/*
 * Forwards the given array to CachedBytes and builds bytes by decoding an empty string.
 */
package unnamed;

final class NullPayloadDelta extends CachedBytes {
    NullPayloadDelta(byte[] encodedPayload) {
        super(encodedPayload);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
