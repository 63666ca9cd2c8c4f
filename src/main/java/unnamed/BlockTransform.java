package unnamed;

/**
 * One pass of a boolean network over its CipherState.
 */
interface BlockTransform {
	void process(byte[] input, byte[] output);
}
