/*
 * Subclasses CachedBytes, passing the given array up and overriding createBytes with
 * ByteCodec.decode.
 */
package unnamed;

final class EmptyBytePayloadThree extends CachedBytes {

    EmptyBytePayloadThree(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
