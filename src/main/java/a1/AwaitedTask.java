package a1;

/** Work that another thread waits for; whoever queues it hands in its body. */
public interface AwaitedTask extends Runnable {
}
