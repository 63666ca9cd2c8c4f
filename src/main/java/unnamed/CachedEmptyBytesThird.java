/*
 * Decodes its bytes through ByteCodec; CachedBytes.getBytes rebuilds them whenever the weak cache
 * is cleared.
 */
package unnamed;

final class CachedEmptyBytesThird extends CachedBytes {
	CachedEmptyBytesThird( byte[] array ) {
		super( array );
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode( "" );
	}
}
