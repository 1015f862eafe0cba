/*
 * Builds GroupCollectorTask messages, the type ItemBuilder.setValue accepts. Each setter runs
 * copyOnWrite before calling a static GroupCollectorTask setter.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SectionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SectionBuilder() {
      super(GroupCollectorTask.getDefaultInstance());
   }

   public void setTitle(String title) {
      this.copyOnWrite();
      GroupCollectorTask.setTitle((GroupCollectorTask)this.instance, title);
   }

   /**
    * The ContainerBuilder2 is built at call time, and the resulting FormController is stored as
    * the section.
    */
   public void setSectionBuilder(ContainerBuilder2 sectionBuilder) {
      this.copyOnWrite();
      GroupCollectorTask.setSection((GroupCollectorTask)this.instance, (FormController)sectionBuilder.build());
   }
}
