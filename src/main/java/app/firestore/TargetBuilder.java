/*
 * Builds ViewModelStoreOwner messages. It sets a Value target and a FilterConstants target type
 * through the message's static setters, after copyOnWrite gives the builder its own working
 * instance.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link ViewModelStoreOwner}.
 */
public final class TargetBuilder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public TargetBuilder() {
    super(ViewModelStoreOwner.getDefaultInstance());
  }


  public final void setTarget(Value value) {
      copyOnWrite();
      ViewModelStoreOwner.setTarget((ViewModelStoreOwner) instance, value);
  }
  

  public final void setTargetType(FilterConstants value) {
      copyOnWrite();
      ViewModelStoreOwner.setTargetType((ViewModelStoreOwner) instance, value);
  }
}
