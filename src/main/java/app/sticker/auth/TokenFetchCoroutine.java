/*
 * Suspend lambda that stores an ID token, already fetched, in the LoginViewModel's state as Token
 * when it runs in a coroutine. create builds a fresh instance with the same view model and token.
 * invoke builds one that way and runs it at once through invokeSuspend. invokeSuspend does a
 * single state write and has no suspension point, so it finishes in one step.
 */
package app.sticker.auth;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ralnodor.appsteam.stickersforwhatsapp.vm.LoginViewModel$getToken$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class TokenFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final LoginViewModel viewModel;

    public TokenFetchCoroutine(LoginViewModel viewModel, String token, Continuation<? super TokenFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance copies only the view model and token,
        // since the body needs nothing else.
        return (Continuation<Unit>) (Continuation) new TokenFetchCoroutine(this.viewModel, this.token, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TokenFetchCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so Token is set only after a
        // normal start.
        ResultKt.throwOnFailure(result);
        this.viewModel.state.setValue(new LoginViewModel.LoginState.Token(this.token));
        return Unit.INSTANCE;
    }
}
