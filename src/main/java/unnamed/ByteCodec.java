package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A table entry: bytes of the program's own data, kept as given.
 */
abstract class ByteCodec extends Decoder {
	ByteCodec(byte[] bytes) {
		super(bytes);
	}

	/** The text's own bytes, unchanged. */
	static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
