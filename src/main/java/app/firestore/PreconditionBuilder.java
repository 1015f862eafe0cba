/*
 * Builds a Document, setting its Precondition and Value fields through static Document setters
 * after copying on write.
 */
package app.firestore;

public final class PreconditionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public PreconditionBuilder() {
        super(Document.getDefaultInstance());
    }

    public final void setPrecondition(Precondition value) {
        // The copy protects any Document already built from this builder.
        copyOnWrite();
        Document.setPrecondition((Document) this.instance, value);
    }

    public final void setValue(Value value) {
        copyOnWrite();
        Document.setValue((Document) this.instance, value);
    }
}
