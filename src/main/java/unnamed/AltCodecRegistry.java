package unnamed;

final class AltCodecRegistry {
    static final ByteCodec[] codecs =
            { new EmptyBytePayloadThree(ByteCodec.decode("")),
                    new EmptyPayloadC(ByteCodec.decode("")) };

}
