/*
 * Subclass of CachedBytes whose createBytes override returns the output of ByteCodec.decode.
 */
package unnamed;

final class ByteArrayChunkThree extends CachedBytes {
    ByteArrayChunkThree(byte[] bytes){super(bytes);}
	
    @Override
    protected byte[] createBytes(){
        return ByteCodec.decode("");
    }
}
