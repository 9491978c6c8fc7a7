/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

/**
 * A refused request: the rspCode and rspMsg the answer's header carries instead of 0.
 */
final class Failure extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    Failure(int code, String message) {
        super(message);
        this.code = code;
    }

    int getCode() {
        return code;
    }

    /** 400: no such service, or a request that is not the JSON envelope. */
    static Failure illegal() {
        return new Failure(400, "请求非法");
    }

    /** 401: a field is there but its value cannot be right (bad phone format, unknown id). */
    static Failure wrong(String field) {
        return new Failure(401, "请求参数错误");
    }

    /** 402: a required field is missing or empty. */
    static Failure missing(String field) {
        return new Failure(402, "未找到请求参数");
    }
}
