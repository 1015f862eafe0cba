/*
 * Builds ListMessage values. Each setter calls copyOnWrite, then passes its argument as given to a
 * static ListMessage setter.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;

public final class ListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ListBuilder() {
      super(ListMessage.getDefaultInstance());
   }

   /**
    * The ArrayList is raw, so the types of its elements are not checked here.
    */
   public void setEntries(ArrayList entries) {
      this.copyOnWrite();
      ListMessage.setEntries((ListMessage)this.instance, entries);
   }

   public void setSection(FormController section) {
      this.copyOnWrite();
      ListMessage.setSection((ListMessage)this.instance, section);
   }
}
