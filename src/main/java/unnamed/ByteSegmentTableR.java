/*
 * Holds a fixed two-entry ByteCodec array built at class initialization.
 */
package unnamed;

final class ByteSegmentTableR {
    static final ByteCodec[] segments = new ByteCodec[] {
            new NullPayloadAlpha(ByteCodec.decode("")),
            new NullPayloadBeta(ByteCodec.decode(""))
    };
}
