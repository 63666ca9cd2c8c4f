/*
 * Static one-element ByteCodec array holding a single EmptyPayloadC2, constructed from a literal
 * when the class initializes.
 */
package unnamed;

final class PayloadTable {
	static final ByteCodec[] codecs = {
		new EmptyPayloadC2(ByteCodec.toBytes("")),
	};
}
