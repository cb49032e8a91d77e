package backend;

/**
 * Thrown by a handler to refuse a request: the client gets this code (never 0) and message.
 */
public class Refused extends Exception {

    /** A field the call needs is missing or empty. */
    public static final int MISSING = 1;
    /** No account or record has the given id, mobile or number. */
    public static final int UNKNOWN = 2;
    /** The record exists but the request is not allowed: wrong password, wrong state. */
    public static final int DENIED = 3;

    public final int code;

    public Refused(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
