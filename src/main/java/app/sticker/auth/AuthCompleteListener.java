/*
 * Completion callback for the anonymous sign-in task. On success it asks the LoginViewModel to
 * fetch an ID token; on failure it moves the view model's state to Error.
 */
package app.sticker.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCompleteListener implements OnCompleteListener {

    public final LoginViewModel viewModel;


    public AuthCompleteListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;

        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            loginViewModel.requestToken();
            return;
        }
        // A generic "Error" is set first and then replaced by the exception's message when both
        // exist, so a failure with no exception or a null message still ends in Error("Error").
        loginViewModel.state.setValue(new LoginViewModel.LoginState.Error("Error"));
        Throwable th = task.getException();
        if (th != null) {
            String str = th.getMessage();
            if (str != null) {
                loginViewModel.state.setValue(new LoginViewModel.LoginState.Error(str));
            }
        }

    }
}
