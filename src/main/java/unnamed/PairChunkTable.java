/*
 * Holds a static array of two ByteCodec instances, built when the class is first initialized.
 */
package unnamed;

final class PairChunkTable {
	static final ByteCodec[] chunks = {
		new ByteArrayChunkThree(ByteCodec.decode("")),
		new ByteArrayChunkTwo(ByteCodec.decode(""))
	};
}
