/*
 * Builder for Config messages, starting from Config's default instance. Each setter first calls
 * copyOnWrite, so a message already returned by build() is copied rather than changed, then passes
 * the value to a static Config setter.
 */
package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ConfigBuilder() {
      super(Config.getDefaultInstance());
   }

   public void setSettings(SignatureConstants settings) {
      this.copyOnWrite();
      // The SignatureConstants builder is built at call time and its result cast to
      // StringArrayToken; any other result type throws ClassCastException.
      Config.setSettings((Config)this.instance, (StringArrayToken)settings.build());
   }

   public void setKey(String key) {
      this.copyOnWrite();
      Config.setKey((Config)this.instance, key);
   }

   public void setOptions(ConfigOptions options) {
      this.copyOnWrite();
      Config.setOptions((Config)this.instance, options);
   }

   public void setFallback(SignatureConstants fallback) {
      this.copyOnWrite();
      Config.setFallback((Config)this.instance, (StringArrayToken)fallback.build());
   }

   public void clearOptions() {
      this.copyOnWrite();
      Config.clearOptions((Config)this.instance);
   }
}
