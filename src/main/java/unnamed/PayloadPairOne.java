package unnamed;

final class PayloadPairOne {
	static final ByteCodec[] codecs = {
		new PayloadOneA(ByteCodec.toBytes("")),
		new PayloadOneB(ByteCodec.toBytes("")),
	};
}
