/*
 * Holds a fixed two-entry ByteCodec array built at class initialization.
 */
package unnamed;

final class ByteSegmentTableA {
    static final ByteCodec[] segments = new ByteCodec[] {
            new EmptyPayloadOne(ByteCodec.decode("")),
            new EmptyPayloadTwo(ByteCodec.decode(""))
    };
}
