package unnamed;

final class EmptyBlobFirst extends CachedBytes {
    EmptyBlobFirst(byte[] v) { super(v); }
    @Override protected byte[] createBytes() { return ByteCodec.decode(""); }
}
