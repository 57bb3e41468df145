package auth;

/** Token result built by MultiTypeHolder.buildToken(); nothing reads it. */
public final class TokenInfo {
    public TokenInfo(String token, Long expiresAt, TokenStatus status) {
    }
}
