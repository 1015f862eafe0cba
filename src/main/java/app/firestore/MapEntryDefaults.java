package app.firestore;

import com.google.protobuf.WireFormat;

/**
 * Holds only a shared static default entry and is abstract, so it is never created.
 */
public abstract class MapEntryDefaults {
  /** Default entry for a map with string keys and message values. */
  public static final com.google.protobuf.w1_2 ENTRY_DEFAULT =
          new com.google.protobuf.w1_2(
                  WireFormat.FieldType.STRING,
                  WireFormat.FieldType.MESSAGE,
                  FieldValue.getDefaultInstance());
}
