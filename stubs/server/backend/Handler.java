package backend;

/**
 * One call of the backend: reads the request and the state (changing it if the call does), and
 * returns the "data" of the answer (a JsonElement, a bean, a list, or null), or throws Refused.
 */
public interface Handler {

    Object handle(Req req) throws Refused;
}
