package resource;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.i18n.phonenumbers.MetadataLoader;

public final class ResourceLoader implements MetadataLoader {
  public static final Logger log = Logger.getLogger(ResourceLoader.class.getName());

  @Override
  public InputStream loadMetadata(String resource) {
    // A relative resource name is resolved against this class's package, while a name with a
    // leading slash is resolved from the classpath root.
    InputStream stream = ResourceLoader.class.getResourceAsStream(resource);

    // A missing resource only logs a warning, and null is returned, so callers must handle a null
    // stream.
    if (stream == null) {
      log.log(Level.WARNING, String.format("File %s not found", resource));
    }

    return stream;
  }
}
