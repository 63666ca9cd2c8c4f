package unnamed;

final class DualCodecRegistry {
    static final ByteCodec[] codecs =
            { new EmptyBytePayload(ByteCodec.decode("")),
                    new EmptyBytePayloadTwo(ByteCodec.decode("")) };

}
