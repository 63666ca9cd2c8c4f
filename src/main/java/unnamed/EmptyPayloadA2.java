/*
 * Subclass of CachedBytes whose createBytes override builds its bytes from a fixed string literal
 * through ByteCodec.toBytes, not from the payload handed to the superclass constructor.
 */
package unnamed;

final class EmptyPayloadA2 extends CachedBytes {
	EmptyPayloadA2(byte[] payload) {
		super(payload);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.toBytes("");
	}
}
