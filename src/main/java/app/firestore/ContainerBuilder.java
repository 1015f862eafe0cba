/*
 * Builds FieldMessage values: construction starts from the shared default instance, and setField
 * writes a Value through FieldMessage's static setter.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link FieldMessage}.
 */
public final class ContainerBuilder extends
    GeneratedMessageLite.Builder implements
     MessageLiteOrBuilder {
  public ContainerBuilder() {
    super(FieldMessage.getDefaultInstance());
  }


  public final void setField(Value value) {
      // Detaches the working instance first, so a message already built from this builder is not
      // changed by the write.
      copyOnWrite();
      FieldMessage.setField((FieldMessage) instance, value);
  }
  
}
