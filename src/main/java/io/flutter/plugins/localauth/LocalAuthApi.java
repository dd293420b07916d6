package io.flutter.plugins.localauth;

import h8.ReplyLists;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.Unit;
import na.Result;

import x9.FlutterError;

/** The local-auth channel API; its Companion answers an authentication call. */
public interface LocalAuthApi {

    Companion Companion = new Companion();

    final class Companion {

        /** Replies the error list of a failed result, else [value]. */
        public Object d(BasicMessageChannel.Reply reply, Result result) {
            Throwable error = Result.a(result.U);
            reply.reply(error != null ? FlutterError.wrapError(error) : ReplyLists.b(result.U));
            return Unit.INSTANCE;
        }
    }
}
