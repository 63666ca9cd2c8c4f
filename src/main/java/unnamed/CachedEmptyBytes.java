/*
 * Supplies bytes from ByteCodec.decode, which CachedBytes.getBytes builds lazily and caches
 * weakly.
 */
package unnamed;

final class CachedEmptyBytes extends CachedBytes {
	CachedEmptyBytes( byte[] array ) {
		super( array );
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode( "" );
	}
}
