/*
 * Builder for Label with a single setter, which runs copyOnWrite before storing the name through
 * Label.setName.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabelBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LabelBuilder() {
      super(Label.getDefaultInstance());
   }

   public void setName(String name) {
      this.copyOnWrite();
      Label.setName((Label)this.instance, name);
   }
}
