/*
 * Subclass of CachedBytes whose createBytes override builds its bytes from a fixed string literal
 * through ByteCodec.toBytes, not from the payload handed to the superclass constructor.
 */
package unnamed;

final class EmptyPayloadB2 extends CachedBytes {
	EmptyPayloadB2(byte[] payload) {
		super(payload);
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.toBytes("");
	}
}
