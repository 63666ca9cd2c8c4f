package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Bytes of the program's own data, kept as given.
 */
abstract class Decoder {
	private final byte[] bytes;

	Decoder(byte[] bytes) {
		this.bytes = bytes;
	}

	byte[] getBytes() {
		return bytes;
	}

	/** The text's own bytes, unchanged. */
	static byte[] decode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
