/*
 * Assembles Item messages from Item's default instance. Each setter runs copyOnWrite and then a
 * static Item setter, so messages returned by earlier build() calls keep their values.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.b3_2;

public final class ItemBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ItemBuilder() {
      super(Item.getDefaultInstance());
   }

   public void setLabel(Label label) {
      this.copyOnWrite();
      Item.setLabel((Item)this.instance, label);
   }

   /**
    * Only details arrives as a builder; it is built here and cast, while the other setters pass
    * their object as given.
    */
   public void setDetails(com.google.protobuf.t0_2 details) {
      this.copyOnWrite();
      Item.setDetails((Item)this.instance, (com.google.protobuf.u0_2)details.build());
   }

   public void setValue(GroupCollectorTask value) {
      this.copyOnWrite();
      Item.setValue((Item)this.instance, value);
   }

   public void setTimestamp(b3_2 timestamp) {
      this.copyOnWrite();
      Item.setTimestamp((Item)this.instance, timestamp);
   }

   public void setData(com.google.protobuf.r_2 data) {
      this.copyOnWrite();
      Item.setData((Item)this.instance, data);
   }

   /**
    * Even a plain int needs copyOnWrite, since the instance may be shared with a built message.
    */
   public void setCount(int count) {
      this.copyOnWrite();
      Item.setCount((Item)this.instance, count);
   }
}
