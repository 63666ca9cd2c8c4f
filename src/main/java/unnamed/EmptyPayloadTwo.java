package unnamed;

final class EmptyPayloadTwo extends CachedBytes {

	EmptyPayloadTwo(byte[] cachedBytes) {
		super(cachedBytes);
	}
	
	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode("");
	}
}
