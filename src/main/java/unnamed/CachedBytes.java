package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends ByteCodec {
	private static final WeakReference EMPTY_REF = new WeakReference( null );
	private WeakReference cache = EMPTY_REF;

	CachedBytes( byte[] array ) {
		super( array );
	}

	protected abstract byte[] createBytes();

	// Creates the bytes lazily and holds them only weakly, rebuilding them once collected.
	@Override
	byte[] getBytes() {
		synchronized ( CachedBytes.this ) {
			byte[] result = (byte[]) cache.get();
			if ( result == null ) {
				result = createBytes();
				cache = new WeakReference( result );
			}
			return result;
		}
	}
}
