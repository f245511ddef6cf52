package ad.view;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable wrapper around a raw Map; serialization succeeds only if the map's contents are
 * themselves serializable.
 */
public final class SerializableMap implements Serializable {
  public Map map;
}
