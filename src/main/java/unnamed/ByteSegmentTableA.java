package unnamed;

final class ByteSegmentTableA {
    static final ByteCodec[] segments = new ByteCodec[] {
            new BlankPayloadOne(ByteCodec.decode("")),
            new BlankPayloadTwo(ByteCodec.decode(""))
    };
}
