package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's DartExecutor (the Flutter host is not served): an in-process messenger
 * between the app's channels and a Dart side that the caller plays through {@link #dart}. Calls
 * pass as objects, with no codec.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> javaHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    /** The Dart end: what it sends reaches the app's handlers; its handlers get the app's calls. */
    public final BinaryMessenger dart = new BinaryMessenger() {
        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            deliver(javaHandlers, channel, call, reply);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            dartHandlers.put(channel, handler);
        }
    };

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(dartHandlers, channel, call, reply);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        javaHandlers.put(channel, handler);
    }

    private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel, MethodCall call,
                                MethodChannel.Result reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }
}
