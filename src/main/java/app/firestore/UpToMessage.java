package app.firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UpToMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int UP_TO_FIELD_NUMBER = 1;
    private com.google.protobuf.v0_2 upTo_;
    public static UpToMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "upTo_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE:
                return new UpToMessage();
            case NEW_BUILDER:
                return new WithoutMeteranCreator(12);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UpToMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    private static final UpToMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        DEFAULT_INSTANCE = new UpToMessage();
        GeneratedMessageLite.registerDefaultInstance(UpToMessage.class, DEFAULT_INSTANCE);
    }

    public static UpToMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
