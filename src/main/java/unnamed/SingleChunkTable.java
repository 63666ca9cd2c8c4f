/*
 * Holds a static array of one ByteCodec instance, built when the class is first initialized.
 */
package unnamed;

final class SingleChunkTable {
	static final ByteCodec[] chunks = {
		new ByteArrayChunkOne(ByteCodec.decode(""))
	};
}
