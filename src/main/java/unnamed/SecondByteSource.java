package unnamed;

final class SecondByteSource extends CachedBytes {
    SecondByteSource(final byte[] key) {
        super(key);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
