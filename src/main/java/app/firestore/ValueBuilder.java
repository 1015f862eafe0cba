/*
 * Builds a FieldHolder whose setter stores a Value through FieldHolder.setField after a copy on
 * write.
 */
package app.firestore;

public final class ValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ValueBuilder() {
        super(FieldHolder.getDefaultInstance());
    }

    public final void setValue(Value value) {
        copyOnWrite();
        FieldHolder.setField((FieldHolder) this.instance, value);
    }
}
