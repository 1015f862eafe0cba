package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class DocumentChange extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  public static final int DOCUMENT_FIELD_NUMBER = 1;
  private java.lang.String document_ = "";

    public final java.lang.String getDocument() {
        return document_;
    }
    public static final int READ_TIME_FIELD_NUMBER = 4;
    private Timestamp readTime_;

    public final Timestamp getReadTime() {
        return readTime_ == null ? Timestamp.i() : readTime_;
    }

    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;

    private int removedTargetIdsMemoizedSerializedSize = -1;
    private Internal.IntList removedTargetIds_ = GeneratedMessageLite.emptyIntList();

    public final Internal.IntList
    getRemovedTargetIds() {
        return removedTargetIds_;
    }

    public static DocumentChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentChange getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DocumentChange();
            }
            case NEW_BUILDER: {
                return new WithoutMeteranCreator(6);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "document_",
                        "readTime_",
                        "removedTargetIds_",
                };
                String info =
                        "\0\u0003\0\0\u0001\u0006\u0003\0\u0001\0\u0001\u0208\u0004\t\u0006'";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final DocumentChange DEFAULT_INSTANCE;
    static {
        DocumentChange defaultInstance = new DocumentChange();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DocumentChange.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser
            PARSER;

}
