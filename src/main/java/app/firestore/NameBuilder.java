/*
 * Builder whose output is a StringIds message; setName runs copyOnWrite, then stores the name
 * through StringIds.setName.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NameBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public NameBuilder() {
      super(StringIds.getDefaultInstance());
   }

   public void setName(String name) {
      this.copyOnWrite();
      StringIds.setName((StringIds)this.instance, name);
   }
}
