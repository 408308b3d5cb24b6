/*
 * Reuses the parent's onFailure unchanged, so token failures reach the same Error state under
 * their own type.
 */
package app.sticker.auth;

/**
 * Token request failure: posts the exception's message as the login Error state, as SignInFailureListener does.
 */
public final class TokenFailureListener extends SignInFailureListener {
    public TokenFailureListener(int kind, LoginViewModel viewModel) {
        super(kind, viewModel);
    }
}
