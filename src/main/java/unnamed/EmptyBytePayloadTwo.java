/*
 * Subclasses CachedBytes, handing its array to the superclass; createBytes returns
 * ByteCodec.decode's result.
 */
package unnamed;

final class EmptyBytePayloadTwo extends CachedBytes {

    EmptyBytePayloadTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
