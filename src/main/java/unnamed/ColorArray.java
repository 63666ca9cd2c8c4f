package unnamed;

class ColorArray implements IndexMapper {
	private int[] colors;

	/**
	 * Maps the given position to a color by taking it modulo the array length.
	 */
	@Override
	public final int mapPosition(int position) {
		// An empty array makes % throw ArithmeticException; a negative position gives a negative
		// index.
		return this.colors[position % this.colors.length];
	}

	void setColors(int... colors) {
		this.colors = colors;
	}
}
