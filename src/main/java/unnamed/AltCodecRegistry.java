package unnamed;

final class AltCodecRegistry {
    static final ByteCodec[] codecs =
            { new LeftPairCodec(ByteCodec.decode("")),
                    new RightPairCodec(ByteCodec.decode("")) };

}
