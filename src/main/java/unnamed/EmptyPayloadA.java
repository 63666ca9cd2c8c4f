package unnamed;

final class EmptyPayloadA extends CachedBytes {

    EmptyPayloadA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteCodec.decode("");
    }
}
