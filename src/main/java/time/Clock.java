package time;

/** The time source a token check is built with. */
public interface Clock {
}
