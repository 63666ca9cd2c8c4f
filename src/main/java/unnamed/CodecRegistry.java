package unnamed;

final class CodecRegistry {
    static final ByteCodec[] codecs =
            { new ShortKeyCodec(ByteCodec.decode("")),
                    new LongKeyCodec(ByteCodec.decode("")),
                    new HashKeyCodec(ByteCodec.decode("")),
                    new SaltKeyCodec(ByteCodec.decode("")) };

}
