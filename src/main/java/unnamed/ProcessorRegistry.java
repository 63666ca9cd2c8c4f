package unnamed;

final class ProcessorRegistry {
    static final Decoder[] processors = {
            new FirstByteSource(Decoder.decode("")),
            new SecondByteSource(Decoder.decode("")),
    };
}
