// Stand-in for Glide (not served): an animated GIF drawable (the stand-in never decodes GIFs; it keeps the bytes).
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.ColorDrawable;
import java.nio.ByteBuffer;

public class GifDrawable extends ColorDrawable {
    private final ByteBuffer buffer;

    public GifDrawable(ByteBuffer buffer) { this.buffer = buffer; }

    public ByteBuffer getBuffer() { return buffer.asReadOnlyBuffer(); }
}
