/*
 * Subclasses CachedBytes, forwarding the constructor array and supplying createBytes through
 * ByteCodec.decode.
 */
package unnamed;

final class EmptyBytePayload extends CachedBytes {

    EmptyBytePayload(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
