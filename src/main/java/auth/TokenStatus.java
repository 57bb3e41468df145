package auth;

/** Status carried by a TokenInfo. */
public final class TokenStatus {
}
