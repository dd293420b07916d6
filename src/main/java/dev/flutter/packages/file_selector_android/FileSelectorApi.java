package dev.flutter.packages.file_selector_android;

import bb.UnaryFunction;

import h8.ReplyLists;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.List;

import kotlin.Unit;
import na.Result;

import x9.FlutterError;

/**
 * The file selector's channel API. Each operation answers its callback once with a Result
 * ({@link Result}): a document's URI string, a list of them, or a directory's.
 */
public interface FileSelectorApi {

    Companion Companion = new Companion();

    /** One document of the given MIME types (all when empty); null when cancelled. */
    void openFile(String initialDirectory, List<String> mimeTypes, UnaryFunction callback);

    /** Several documents; an empty list when cancelled. */
    void openFiles(String initialDirectory, List<String> mimeTypes, UnaryFunction callback);

    /** A directory; null when cancelled. */
    void getDirectoryPath(String initialDirectory, UnaryFunction callback);

    final class Companion {

        /** The channels, in the order of the router's index. */
        static final String[] CHANNELS = {
                "dev.flutter.pigeon.file_selector_android.FileSelectorApi.openFile",
                "dev.flutter.pigeon.file_selector_android.FileSelectorApi.openFiles",
                "dev.flutter.pigeon.file_selector_android.FileSelectorApi.getDirectoryPath"};

        /** Puts a router on each of the API's channels, all with one codec. */
        public void setUp(BinaryMessenger messenger, FileSelectorApi api) {
            MessageCodec<Object> codec = (MessageCodec<Object>) new FileSelectorApiProvider().invoke();
            for (int i = 0; i < CHANNELS.length; i++) {
                new BasicMessageChannel<>(messenger, CHANNELS[i], codec)
                        .setMessageHandler(new FileSelectorMessageRouter(api, i));
            }
        }

        /** A new codec for the API's channels. */
        public Object e() {
            return new StandardMessageCodec();
        }

        /** openFile: the message is [initialDirectory, mimeTypes]. */
        public void f(FileSelectorApi api, Object message, BasicMessageChannel.Reply reply) {
            List args = (List) message;
            api.openFile((String) args.get(0), (List<String>) args.get(1), new PigeonCallAdapter(reply, 0));
        }

        /** openFiles: the message is [initialDirectory, mimeTypes]. */
        public void a(FileSelectorApi api, Object message, BasicMessageChannel.Reply reply) {
            List args = (List) message;
            api.openFiles((String) args.get(0), (List<String>) args.get(1), new PigeonCallAdapter(reply, 1));
        }

        /** getDirectoryPath: the message is [initialDirectory]. */
        public void b(FileSelectorApi api, Object message, BasicMessageChannel.Reply reply) {
            api.getDirectoryPath((String) ((List) message).get(0), new PigeonCallAdapter(reply, 2));
        }

        /** Answers openFile. */
        public Object d(BasicMessageChannel.Reply reply, Result result) {
            return answer(reply, result);
        }

        /** Answers openFiles. */
        public Object g(BasicMessageChannel.Reply reply, Result result) {
            return answer(reply, result);
        }

        /** Answers getDirectoryPath. */
        public Object c(BasicMessageChannel.Reply reply, Result result) {
            return answer(reply, result);
        }

        /** Replies the error list of a failed result, else [value]. */
        private static Object answer(BasicMessageChannel.Reply reply, Result result) {
            Throwable error = Result.a(result.U);
            reply.reply(error != null ? FlutterError.wrapError(error) : ReplyLists.b(result.U));
            return Unit.INSTANCE;
        }
    }
}
