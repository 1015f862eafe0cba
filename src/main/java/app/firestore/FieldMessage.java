package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int FIELD_FIELD_NUMBER = 1;

   private Value field_;

   private static final FieldMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   public static void setField(FieldMessage message, Value value) {
      message.getClass();
      value.getClass();
      message.field_ = value;
   }

   // Constructors
   public FieldMessage() {
   }

   public static FieldMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ContainerBuilder newBuilder() {
      return (ContainerBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   static {
      DEFAULT_INSTANCE = new FieldMessage();
      GeneratedMessageLite.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            Object[] objects = {"field_"};
            return GeneratedMessageLite.newMessageInfo(
               DEFAULT_INSTANCE,
               "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t",
               objects
            );
         }
         case 3:
            return new FieldMessage();
         case 4:
            return new ContainerBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (FieldMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }
}
