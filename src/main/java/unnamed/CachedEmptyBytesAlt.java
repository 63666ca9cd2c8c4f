/*
 * Provides decoded bytes that the inherited getBytes creates on demand and holds weakly.
 */
package unnamed;

final class CachedEmptyBytesAlt extends CachedBytes {
	CachedEmptyBytesAlt( byte[] array ) {
		super( array );
	}

	@Override
	protected byte[] createBytes() {
		return ByteCodec.decode( "" );
	}
}
