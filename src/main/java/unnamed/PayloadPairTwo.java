package unnamed;

final class PayloadPairTwo {
	static final ByteCodec[] codecs = {
		new PayloadTwoA(ByteCodec.toBytes("")),
		new PayloadTwoB(ByteCodec.toBytes("")),
	};
}
