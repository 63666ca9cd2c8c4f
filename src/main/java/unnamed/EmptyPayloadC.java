package unnamed;

final class EmptyPayloadC extends CachedBytes {

    EmptyPayloadC(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
