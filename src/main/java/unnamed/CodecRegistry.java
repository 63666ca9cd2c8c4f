package unnamed;

final class CodecRegistry {
    static final ByteCodec[] codecs =
            { new CachedEmptyBytes(ByteCodec.decode("")),
                    new CachedEmptyBytesAlt(ByteCodec.decode("")),
                    new CachedEmptyBytesThird(ByteCodec.decode("")),
                    new ByteSegment(ByteCodec.decode("")) };

}
