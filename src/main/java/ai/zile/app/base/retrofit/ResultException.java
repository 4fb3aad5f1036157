package ai.zile.app.base.retrofit;

/**
 * A backend answer whose code is not the success code, or a network failure mapped to one
 * (RxRequestHelper uses 9998). The message is the one the server sent, shown to the user.
 */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
