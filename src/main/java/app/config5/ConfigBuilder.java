/*
 * Builds a ConfigMessage from its default instance: each setter calls copyOnWrite first, then
 * passes the cast instance and the new value to the matching static setter on ConfigMessage.
 */
package app.config5;

import com.google.protobuf.e2_2;
import com.google.protobuf.m0_2;

import app.firestore.FormController;

public final class ConfigBuilder extends m0_2 implements e2_2 {
  public ConfigBuilder() {
    super(ConfigMessage.getDefaultInstance());
  }

  public final void setLimitType(LimitType limitType) {
    copyOnWrite();
    ConfigMessage.setLimitType((ConfigMessage) instance, limitType);
  }

  public final void setName(String name) {
    copyOnWrite();
    ConfigMessage.setName((ConfigMessage) instance, name);
  }

  public final void setFormController(FormController formController) {
    copyOnWrite();
    ConfigMessage.setFormController((ConfigMessage) instance, formController);
  }
}
