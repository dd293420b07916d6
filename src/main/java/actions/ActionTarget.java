package actions;

/** The target that a kind-1 action is applied to. */
public interface ActionTarget {
}
