// Stand-in for Glide (not served): writes a decoded resource to a file.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;
import java.io.File;

public interface ResourceEncoder<T> {
    EncodeStrategy getEncodeStrategy(Options options);

    boolean encode(Resource<T> data, File file, Options options);
}
