package ai.zile.app.base.retrofit;

/**
 * The server rejected the stored access token (code ResultMap.CODE_TOKEN_INVALID). RxRequestHelper
 * answers it by opening the login screen and retrying once.
 */
public class TokenInvalideException extends ResultException {

    public TokenInvalideException(int code, String message) {
        super(code, message);
    }
}
