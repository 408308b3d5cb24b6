/*
 * Completion callback for the ID-token task. On success it reads the token and launches
 * TokenFetchCoroutine in the view model's scope, which sets the Token state. On failure it sets
 * Error with the exception's message. If there is no exception or no message, the state is left as
 * it was.
 */
package app.sticker.auth;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.GetTokenResult;

import util.CoroutineUtils;

public final class TokenResultListener implements OnCompleteListener {

    public final LoginViewModel viewModel;


    public TokenResultListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task task2) {
        LoginViewModel loginViewModel = this.viewModel;

        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(task2, "task2");
        if (task2.isSuccessful()) {
            // The result is read only after isSuccessful, because getResult on a failed task
            // throws instead of returning.
            String token = ((GetTokenResult) task2.getResult()).getToken();

            // Throws if the result carries a null token, so the coroutine below never stores null
            // in a Token state.
            Intrinsics.checkNotNull(token);
            // The view model's scope is closed together with the ViewModel, which cancels the
            // token coroutine if it has not yet run.
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(loginViewModel);
            CoroutineUtils.launch(coroutineScope, null, new TokenFetchCoroutine(loginViewModel, token, null), 3);
            return;
        }
        // Unlike AuthCompleteListener, no generic Error is set first, so a failure with no message
        // leaves the state at Idle.
        Throwable th = task2.getException();
        if (th != null) {
            String str = th.getMessage();
            if (str != null) {
                loginViewModel.state.setValue(new LoginViewModel.LoginState.Error(str));
            }
        }

    }
}
