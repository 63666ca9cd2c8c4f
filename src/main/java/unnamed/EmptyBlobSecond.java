package unnamed;

final class EmptyBlobSecond extends CachedBytes {
    EmptyBlobSecond(byte[] v) { super(v); }
    @Override protected byte[] createBytes() { return ByteCodec.decode(""); }
}
