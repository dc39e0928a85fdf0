package listeners;

/**
 * Told once when a countdown or task has run to its end.
 */
public interface CompletionListener {
    void onComplete();
}
