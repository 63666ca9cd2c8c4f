/*
 * Static two-element ByteCodec array of EmptyBlobFirst and EmptyBlobSecond, both constructed from
 * the same literal when the class initializes.
 */
package unnamed;

final class PayloadPairThree {
	static final ByteCodec[] codecs = {
		new EmptyBlobFirst(ByteCodec.toBytes("")),
		new EmptyBlobSecond(ByteCodec.toBytes("")),
	};
}
