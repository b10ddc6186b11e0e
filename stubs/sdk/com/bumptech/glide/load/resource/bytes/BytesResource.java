// Stand-in for Glide (not served): a byte-array resource.
package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    /**
     * Null bytes are not rejected here, unlike Glide.
     */
    public BytesResource(byte[] bytes) { this.bytes = bytes; }

    @Override public Class<byte[]> getResourceClass() { return byte[].class; }
    @Override public byte[] get() { return bytes; }
    @Override public int getSize() { return bytes.length; }
    @Override public void recycle() { }
}
