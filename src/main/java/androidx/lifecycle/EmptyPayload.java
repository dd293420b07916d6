package androidx.lifecycle;

/** A payload made fresh for each holder; no line reads its members. */
public class EmptyPayload {
}
