/*
 * Builds Document messages. The name setter, the timestamp setter and putAllFields each call
 * copyOnWrite before changing the working instance, so messages already built stay unchanged.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.Map;

/**
 * Builder for {@link Document}.
 */
public final class DocumentBuilder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public DocumentBuilder() {
    super(Document.getDefaultInstance());
  }


  public final void setDocumentName(java.lang.String value) {
      copyOnWrite();
      Document.setDocumentName((Document) instance, value);
  }
  

  public final void setTimestamp(Timestamp value) {
      copyOnWrite();
      Document.setTimestamp((Document) instance, value);
  }
  

  /**
   * Merges into the existing fields map instead of replacing it; per Map.putAll, a key already
   * present takes the new value.
   */
  public final void putAllFields(Map value) { copyOnWrite();Document.getMutableFieldsMap((Document) instance).putAll(value); }
}
