package unnamed;

final class ByteSegmentTableU {
    static final ByteCodec[] segments = new ByteCodec[] {
            new ReaderGamma(ByteCodec.decode("")),
            new ReaderDelta(ByteCodec.decode(""))
    };
}
