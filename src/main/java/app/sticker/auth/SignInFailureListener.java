/*
 * Turns a failed task into the login screen's Error state, carrying the exception's message.
 */
package app.sticker.auth;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Sign-in failure: posts the exception's message as the login Error state.
 */
public class SignInFailureListener implements OnFailureListener {
    public final LoginViewModel viewModel;

    public SignInFailureListener(int kind, LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception e) {
        // String.valueOf turns a null message into the text "null", so Error always gets a string.
        this.viewModel.state.setValue(new LoginViewModel.LoginState.Error(String.valueOf(e.getMessage())));
    }
}
