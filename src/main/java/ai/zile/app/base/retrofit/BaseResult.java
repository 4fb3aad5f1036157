package ai.zile.app.base.retrofit;

/**
 * The envelope of every backend answer: {code, message, data}. code 10000 means success; see
 * ResultMap for how other codes reach the caller.
 */
public class BaseResult<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
