/*
 * A consumer whose boolean result tells whether it took the value.
 */
package callback;

/** Takes the values a handler hands on. */
public interface Sink<T> {
  boolean offer(T value);
}
