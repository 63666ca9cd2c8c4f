package unnamed;

final class FirstByteSource extends CachedBytes {
    FirstByteSource(final byte[] key) {
        super(key);
    }

    @Override
    protected byte[] createBytes() {
        return Decoder.decode("");
    }
}
