package unnamed;

final class SingleChunkTable {
	static final ByteCodec[] chunks = {
		new ResourceChunkA(ByteCodec.decode(""))
	};
}
