package app.sticker.auth;

import androidx.lifecycle.CloseableCoroutineScope;

import java.util.HashMap;

import jf.CoroutineScope;
import jf.Dispatchers;
import jf.m1_2;

import of.l_2;

import t7.OnCompleteListener;
import t7.Task;

import tc.Intrinsics;

import x9.j_2;

/**
 * Success hands the token to a coroutine that publishes it. Failure posts the exception's message.
 */
public final class TokenResultListener implements OnCompleteListener {

    public final LoginViewModel viewModel;


    public TokenResultListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task task2) {
        LoginViewModel loginViewModel = this.viewModel;

        Intrinsics.f("this$0", loginViewModel);
        Intrinsics.f("task2", task2);
        if (task2.isSuccessful()) {
            String token = ((j_2) task2.getResult()).a;

            Intrinsics.checkNotNull(token);
            // Reuse the coroutine scope stored under the job key, creating it when missing
            HashMap tags = loginViewModel.mBagOfTags;
            Object existingScope;
            if (tags == null) {
                existingScope = null;
            } else {
                // The tag map is locked because other threads may use it. If two callers race,
                // setTagIfAbsent below keeps the first scope stored.
                synchronized (tags) {
                    existingScope = loginViewModel.mBagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                }
            }
            CoroutineScope coroutineScope = (CoroutineScope) existingScope;
            if (coroutineScope == null) {
                m1_2 job = g4.b_2.g();
                pf.c_2 dispatcher = Dispatchers.a;
                lc.CoroutineContext context = lc.CoroutineContext.a_2.a_3.c(job, l_2.a.r0());
                // CloseableCoroutineScope is closed together with the ViewModel, which cancels the
                // token coroutine if it has not yet run.
                coroutineScope = loginViewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(context));
            }
            g4.b_2.k0(coroutineScope, null, new TokenFetchCoroutine(loginViewModel, token, null), 3);
            return;
        }
        // Unlike the sign-in listener, this sets no generic error. With no exception or no
        // message, the state stays as it was.
        Throwable th = task2.getException();
        if (th != null) {
            String str = th.getMessage();
            if (str != null) {
                loginViewModel.state.setValue(new LoginViewModel.LoginState.Error(str));
            }
        }

    }
}
