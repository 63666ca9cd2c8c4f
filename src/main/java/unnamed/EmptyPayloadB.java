package unnamed;

final class EmptyPayloadB extends CachedBytes {

    EmptyPayloadB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
