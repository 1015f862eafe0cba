/*
 * Builds a ListValue: each setter copies on write, then delegates to a static ListValue setter.
 */
package app.firestore;

import java.util.List;

public final class ListValueBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ListValueBuilder() {
        super(ListValue.getDefaultInstance());
    }

    public final void setValues(List value) {
        // Copying first keeps messages already built from this builder unchanged.
        copyOnWrite();
        ListValue.setValues((ListValue) this.instance, value);
    }

    public final void setFlag(boolean value) {
        copyOnWrite();
        ListValue.setFlag((ListValue) this.instance, value);
    }
}
