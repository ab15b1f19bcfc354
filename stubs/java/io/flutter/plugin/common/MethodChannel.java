package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flutter's MethodChannel (the Flutter host is not served): a named channel on a
 * messenger, in both directions. As Flutter's standard codec does, it refuses values that the codec
 * can't encode.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // As Flutter does, a handler's exception becomes an error reply.
        messenger.setMessageHandler(name, handler == null ? null : (call, reply) -> {
            try {
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.success(encodable(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.error(errorCode, errorMessage, encodable(errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.notImplemented();
                    }
                });
            } catch (RuntimeException e) {
                reply.error("error", e.toString(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, encodable(arguments)), null);
    }

    /** The value itself when the standard codec can encode it; else the codec's exception. */
    private static Object encodable(Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                encodable(item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                encodable(entry.getKey());
                encodable(entry.getValue());
            }
        } else if (!(value == null || value instanceof Boolean || value instanceof Number
                || value instanceof CharSequence || value instanceof byte[] || value instanceof int[]
                || value instanceof long[] || value instanceof float[] || value instanceof double[])) {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
        return value;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
