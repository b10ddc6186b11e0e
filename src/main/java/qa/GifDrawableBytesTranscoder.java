/*
 * Copies the encoded bytes of a Glide GIF resource into a new array and returns them as a byte
 * resource.
 */
package qa;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import app.image.transcode.ResourceTranscoder;

/** Glide's GIF-to-bytes transcoder: the GIF's encoded bytes, unchanged. */
public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        // A duplicate has its own position, so reading it leaves the drawable's buffer unmoved.
        ByteBuffer buffer = resource.get().getBuffer().duplicate();
        // Rewinding makes the copy start at byte zero and run to the limit.
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new BytesResource(bytes);
    }
}
