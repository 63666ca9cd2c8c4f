package unnamed;

final class ByteSegmentTableR {
    static final ByteCodec[] segments = new ByteCodec[] {
            new ReaderAlpha2(ByteCodec.decode("")),
            new ReaderBeta2(ByteCodec.decode(""))
    };
}
