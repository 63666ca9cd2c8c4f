package unnamed;

final class EmptyPayloadOne extends CachedBytes {
	
	EmptyPayloadOne(byte[] cachedBytes) {
		super(cachedBytes);
	}
	
	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode("");
	}
}
