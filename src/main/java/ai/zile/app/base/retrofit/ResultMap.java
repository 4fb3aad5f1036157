package ai.zile.app.base.retrofit;

import io.reactivex.functions.Function;

/**
 * Unwraps a BaseResult: code 10000 gives its data; the token-invalid code throws
 * TokenInvalideException; any other code throws ResultException with the server's message.
 * data may be absent on success (calls with no payload), so the result is never null-checked here.
 */
public class ResultMap<T> implements Function<BaseResult<T>, T> {
    public static final int CODE_SUCCESS = 10000;
    /** The server's answer when the access token header is missing, unknown or expired. */
    public static final int CODE_TOKEN_INVALID = 10401;

    @Override
    public T apply(BaseResult<T> result) throws Exception {
        if (result.getCode() == CODE_SUCCESS) {
            return result.getData();
        }
        if (result.getCode() == CODE_TOKEN_INVALID) {
            throw new TokenInvalideException(result.getCode(), result.getMessage());
        }
        throw new ResultException(result.getCode(), result.getMessage());
    }
}
