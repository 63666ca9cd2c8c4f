package unnamed;

final class PairChunkTable {
	static final ByteCodec[] chunks = {
		new ByteArrayChunkThree(ByteCodec.decode("")),
		new ResourceChunkB(ByteCodec.decode(""))
	};
}
