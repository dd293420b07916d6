package audio;

import handlers.HandlerHolder;

/** Posted on a renderer's handler; kind 8 hands an audio sink error to the holder's listener. */
public final class PostedRunnable implements Runnable {
    public final HandlerHolder holder;
    public final Object payload;
    public final int kind;

    public PostedRunnable(HandlerHolder holder, Object payload, int kind) {
        this.holder = holder;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                holder.listener.onAudioSinkError((Exception) payload);
                return;
        }
    }
}
