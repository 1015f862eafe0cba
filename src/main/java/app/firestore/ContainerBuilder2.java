/*
 * Builds FormController messages from the default instance. Each setter calls copyOnWrite before
 * delegating to a static FormController setter, so earlier build() results stay unchanged. Setters
 * that take a nested builder build it at call time and cast the result to the type the setter
 * expects.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContainerBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ContainerBuilder2() {
      super(FormController.getDefaultInstance());
   }

   public void setHeader(HeaderBuilder value) {
      this.copyOnWrite();
      FormController.setHeader((FormController)this.instance, (Header)value.build());
   }

   public void setFooter(Document value) {
      this.copyOnWrite();
      FormController.setFooter((FormController)this.instance, value);
   }

   public void setBody(ListValueBuilder value) {
      this.copyOnWrite();
      FormController.setBody((FormController)this.instance, (ListValue)value.build());
   }

   /**
    * The cast means a builder producing any other type fails here with ClassCastException, before
    * the field is set.
    */
   public void setMeta(com.google.protobuf.t0_2 value) {
      this.copyOnWrite();
      FormController.setMeta((FormController)this.instance, (com.google.protobuf.u0_2)value.build());
   }

   public void setPayload(ListValueBuilder value) {
      this.copyOnWrite();
      FormController.setPayload((FormController)this.instance, (ListValue)value.build());
   }

   public void setStatus(Status value) {
      this.copyOnWrite();
      FormController.setStatus((FormController)this.instance, value);
   }
}
