/*
 * Static two-element ByteCodec array of EmptyPayloadA and EmptyPayloadB, both constructed from the
 * same literal when the class initializes.
 */
package unnamed;

final class PayloadPairTwo {
	static final ByteCodec[] codecs = {
		new EmptyPayloadA(ByteCodec.toBytes("")),
		new EmptyPayloadB(ByteCodec.toBytes("")),
	};
}
