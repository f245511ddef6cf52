package ad.view;

import java.io.Serializable;

/**
 * Serializable box that holds a SerializableMap reference, which may be null.
 */
public final class SerializableMapHolder implements Serializable {
  public SerializableMap serializableMap;
}
