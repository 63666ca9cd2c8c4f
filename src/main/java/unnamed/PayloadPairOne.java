/*
 * Static two-element ByteCodec array holding one EmptyPayloadA2 and one EmptyPayloadB2, both built
 * from the same literal at class initialization.
 */
package unnamed;

final class PayloadPairOne {
	static final ByteCodec[] codecs = {
		new EmptyPayloadA2(ByteCodec.toBytes("")),
		new EmptyPayloadB2(ByteCodec.toBytes("")),
	};
}
