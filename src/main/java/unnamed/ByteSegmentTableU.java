/*
 * Holds a fixed two-entry ByteCodec array built at class initialization.
 */
package unnamed;

final class ByteSegmentTableU {
    static final ByteCodec[] segments = new ByteCodec[] {
            new NullPayloadGamma(ByteCodec.decode("")),
            new NullPayloadDelta(ByteCodec.decode(""))
    };
}
