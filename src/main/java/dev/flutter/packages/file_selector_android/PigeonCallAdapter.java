/*
 * Turns the Result of an asynchronous host call into a message on a Flutter BasicMessageChannel
 * reply, with one adapter class serving many calls. The index given to the constructor picks which
 * branch of a runs on every invocation. Indices 0 to 3 hand the reply and result to companion
 * methods of FileSelectorApi or LocalAuthApi. The other indices unwrap the Result themselves: a
 * failure becomes an error list, and a success is cast to that call's return type (none, Long,
 * List, byte[], Boolean or String) and wrapped by ReplyLists.b before it is sent. Both fields are
 * final, so an adapter's behaviour is fixed once it is built.
 */
package dev.flutter.packages.file_selector_android;

import android.util.Log;

import bb.UnaryFunction;

import h8.ReplyLists;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.localauth.LocalAuthApi;

import java.util.List;

import kotlin.Unit;
import na.Failure;
import na.Result;

import oa.ArrayUtils;

import p.StringConcat;

import x9.FlutterError;

/**
 * Sends the outcome of a channel call back through its reply: either the wrapped
 * result or a three-element error list. The case index selects which call is handled.
 */
public final class PigeonCallAdapter implements UnaryFunction, PendingResultCallback {
    /**
     * Fixed at construction and read on every call to a. Any value outside 0 to 18, negatives
     * included, falls to the default branch, which answers like a call with no return value.
     */
    public final int caseIndex;
    /**
     * Channel reply that each non-delegating branch writes to. The adapter holds no result of its
     * own, so this reply is its only output besides the returned Unit.
     */
    public final BasicMessageChannel.Reply reply;

    /**
     * The reply comes first and the index second, the reverse of the field order. A swapped call
     * site does not compile only because the two types differ.
     */
    public PigeonCallAdapter(BasicMessageChannel.Reply reply, int i) {
        this.caseIndex = i;
        this.reply = reply;
    }

    /**
     * Cases 0–3 hand the reply to a companion method and return what it returns. Every other case
     * sends exactly one reply, either an error list or a wrapped value, and then returns Unit.INSTANCE.
     * The argument is cast to Result first, so an argument of any other type throws
     * ClassCastException before any reply is sent.
     */
    @Override
    public final Object a(Object obj) {
        // Both fields are read into locals once. Since they are final, the locals match the fields
        // for the whole call.
        int i = this.caseIndex;
        BasicMessageChannel.Reply reply = this.reply;
        // Reply shapes by index: 4, 7, 9, 10, 14, 16, 18 and default send no value; 5 and 6 send a
        // Long; 8 sends a List; 11 and 13 send a byte[]; 12 and 17 send a Boolean; 15 sends a
        // String.
        switch (i) {
            // The four delegating cases return whatever the companion method returns, not
            // Unit.INSTANCE, and send nothing here. Whether and how they reply is left to that
            // method.
            case 0:
                return FileSelectorApi.Companion.d(reply, (Result) obj);
            case 1:
                return FileSelectorApi.Companion.g(reply, (Result) obj);
            case 2:
                return FileSelectorApi.Companion.c(reply, (Result) obj);
            case 3:
                // The only delegating case that goes to LocalAuthApi instead of FileSelectorApi,
                // so one adapter class serves both APIs.
                return LocalAuthApi.Companion.d(reply, (Result) obj);
            case 4: {
                // Result.a yields the failure's Throwable, or null when the call succeeded. The
                // null check below therefore chooses between the error path and the success path.
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    // Errors raised by the API carry their own code, message and details.
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        // The list holds the three fields in U, V, W order. This matches the
                        // length of the fallback list below, so both kinds of error give a
                        // three-element list.
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        // Any other Throwable is described by its simple class name, its toString,
                        // and a third string joining its cause and its stack trace. For new
                        // IllegalStateException("x"), the first two entries are
                        // "IllegalStateException" and "java.lang.IllegalStateException: x".
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    // Each path sends exactly one reply, and only after its payload is fully
                    // built. An exception while the list is being built means nothing is sent.
                    reply.reply(errorList);
                } else {
                    // A call with no return value still answers on success, with null wrapped by
                    // ReplyLists.b, so success also produces a reply.
                    reply.reply(ReplyLists.b(null));
                }
                // Unit.INSTANCE is returned on both paths. The outcome travels in the reply, not
                // in this return value.
                return Unit.INSTANCE;
            }
            case 5: {
                // The Result is kept in a local because its payload is read twice: once for the
                // error check and once for the success value.
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    // A payload that is a Failure is replaced by null. Any other payload is cast
                    // to Long, so an Integer or any other type throws ClassCastException here and
                    // no reply is sent.
                    Object value = result.U;
                    reply.reply(ReplyLists.b((Long) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Behaves like index 5: a Long on success, and the same error encoding on failure.
            case 6: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((Long) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Behaves like index 4: a call with no return value, so success sends a wrapped null.
            case 7: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Success sends a List. The cast is to the raw List type, so the types of its elements
            // are not checked here.
            case 8: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((List) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Another call with no return value, answered exactly as in index 4.
            case 9: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Same reply shape as index 9: an error list on failure, a wrapped null on success.
            case 10: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Success sends a byte array. A null payload also passes, because casting null to
            // byte[] succeeds.
            case 11: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((byte[]) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Success sends a Boolean. A payload of another type, such as an Integer, fails the
            // cast instead of being converted.
            case 12: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((Boolean) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Same reply shape as index 11: a byte array, or null, on success.
            case 13: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((byte[]) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // A call with no return value, answered like index 4.
            case 14: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Success sends a String. A non-String payload throws ClassCastException before the
            // reply.
            case 15: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // A call with no return value, answered like index 4.
            case 16: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Same reply shape as index 12: a Boolean on success.
            case 17: {
                Result result = (Result) obj;
                Throwable error = Result.a(result.U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    Object value = result.U;
                    reply.reply(ReplyLists.b((Boolean) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // A call with no return value, answered like index 4.
            case 18: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
            // Catches every index not listed, for example 19 or -1, and treats the result as
            // having no return value. The argument still goes through the same Result cast first.
            default: {
                Throwable error = Result.a(((Result) obj).U);
                if (error != null) {
                    List errorList;
                    if (error instanceof FlutterError) {
                        FlutterError pigeonError = (FlutterError) error;
                        errorList = ArrayUtils.d(new Object[]{pigeonError.U, pigeonError.V, pigeonError.W});
                    } else {
                        errorList = ArrayUtils.d(new String[]{error.getClass().getSimpleName(), error.toString(),
                                StringConcat.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    reply.reply(errorList);
                } else {
                    // Whatever successful payload is present is ignored; only a wrapped null is
                    // sent.
                    reply.reply(ReplyLists.b(null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
