package unnamed;

final class DualCodecRegistry {
    static final ByteCodec[] codecs =
            { new FirstPairCodec(ByteCodec.decode("")),
                    new SecondPairCodec(ByteCodec.decode("")) };

}
