package backend;

/**
 * What a handler returns when the app reads the message of a success too (some screens take only
 * an exact "msg" as success, e.g. "操作成功"): that message and the "data" of the answer.
 */
public final class Answer {

    final String msg;
    final Object data;

    public Answer(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }
}
