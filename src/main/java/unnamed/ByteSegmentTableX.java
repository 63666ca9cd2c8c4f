/*
 * Holds two ByteCodec segments, ByteSegmentY then ByteSegmentZ, built once.
 */
package unnamed;

final class ByteSegmentTableX {
    static final ByteCodec[] segments = new ByteCodec[]{
            new ByteSegmentY(ByteCodec.decode("")),
            new ByteSegmentZ(ByteCodec.decode(""))
    };
}
