package c.b.d;

/** Replacement for the networking library's error: a network failure, a non-2xx answer or a body that isn't JSON. */
public class a_2 extends Exception {

    public a_2(Throwable cause) {
        super(cause);
    }
}
