package rtsp;

import app.streaming.tasks.StreamTask;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import text.UriEncoder;

/** Writes RTSP messages to the socket on its own thread (StreamTask kind 3), in the order sent. */
public final class SocketWriter {
    public final OutputStream output;

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RtspClient:Writer");
        thread.setDaemon(true);
        return thread;
    });

    public SocketWriter(OutputStream output) {
        this.output = output;
    }

    /** The lines joined with CRLF: the request or status line, the headers, the empty line and the body. */
    public void send(List lines) {
        byte[] bytes = new UriEncoder(RtspMessages.lineDelimiter, 1).join(lines).getBytes(StandardCharsets.UTF_8);
        executor.execute(new StreamTask(3, this, bytes));
    }
}
