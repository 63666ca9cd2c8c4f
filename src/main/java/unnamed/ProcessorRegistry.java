package unnamed;

final class ProcessorRegistry {
    static final Decoder[] processors = {
            new ByteBlockOne(Decoder.decode("")),
            new ByteBlockTwo(Decoder.decode("")),
    };
}
