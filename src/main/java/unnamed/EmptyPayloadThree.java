package unnamed;

final class EmptyPayloadThree extends CachedBytes {
	
	EmptyPayloadThree(byte[] cachedBytes) {
		super(cachedBytes);
	}
	
	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode("");
	}
}
