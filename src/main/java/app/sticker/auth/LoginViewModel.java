/*
 * Runs sign-in with Firebase Authentication and publishes the outcome as a LoginState flow that
 * starts at Idle. signIn resets the state to Idle. It then signs in anonymously, or, if a user is
 * already signed in, goes straight to requestToken. Listener objects carry results back:
 * AuthCompleteListener calls requestToken after sign-in, and TokenResultListener launches
 * TokenFetchCoroutine, which sets Token. Failures set Error with the exception's message. state
 * and uiState refer to the same flow.
 */
package app.sticker.auth;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final MutableStateFlow state;

    public static abstract class LoginState {

        public static final class Token extends LoginState {

            public final String token;

            /**
             * A null token is rejected with a message that names the parameter "value", matching
             * the name used in toString.
             */
            public Token(String token2) {
                Intrinsics.checkNotNullParameter(token2, "value");
                this.token = token2;
            }

            @Override
            public final String toString() {
                return "Token(value=" + this.token + ')';
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (other instanceof Token) {
                    return Intrinsics.areEqual(this.token, ((other instanceof Token) ?
                            (Token) other : null).token);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return this.token.hashCode();
            }
        }


        public static final class Error extends LoginState {

            public final String message;

            /**
             * The message is not null-checked; the callers in this package pass either the literal
             * "Error" or a message already tested for null.
             */
            public Error(String message) {
                this.message = message;
            }

            @Override
            public final String toString() {
                return "Error(message=" + this.message + ')';
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Equal Errors matter to the state flow: setting an Error equal to the current
                // value emits nothing, so the same failure twice in a row would reach collectors
                // only once.
                if (other instanceof Error) {
                    return Intrinsics.areEqual(this.message, ((other instanceof Error) ?
                            (Error) other : null).message);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return this.message.hashCode();
            }
        }

        public static final class Idle extends LoginState {

            /**
             * Idle has no equals override, so only this shared instance compares equal to itself.
             */
            public static final LoginState.Idle IDLE;

            static {
                IDLE = new LoginState.Idle();
            }
        }
    }

    public LoginViewModel() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(LoginState.Idle.IDLE);

        this.state = mutableStateFlow;
        this.uiState = mutableStateFlow;
    }

    public final void signIn(FragmentActivity activity) {
        try {
            // Resetting to Idle first means a retry that ends with the same Token or Error as
            // before still differs from the current value and is emitted again.
            this.state.setValue(LoginState.Idle.IDLE);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
            // When there is no current user, signInAnonymously() runs first and its success leads
            // to requestToken. Otherwise the token is requested at once.
            if (firebaseAuth.getCurrentUser() == null) {
                Task<AuthResult> signInTask = firebaseAuth.signInAnonymously();

                // Passing the activity makes this an activity-scoped listener, which the Tasks API
                // removes when the activity stops; the failure listener below is not tied to the
                // activity.
                signInTask.addOnCompleteListener(activity, new AuthCompleteListener(this));
                signInTask.addOnFailureListener(new SignInFailureListener(1, this));
            } else {
                requestToken();
            }
        } catch (Exception e) {
            MutableStateFlow stateFlow = this.state;
            // Falls back to the exception's toString when it has no message, so the Error state
            // never carries null.
            String message = e.getMessage() != null ? e.getMessage() : e.toString();

            Intrinsics.checkNotNull(message);
            stateFlow.setValue(new LoginState.Error(message));
        }
    }

    /**
     * Does nothing, and leaves state unchanged, when there is no current user or getIdToken returns null.
     */
    public final void requestToken() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            // Passing false lets Firebase return the cached ID token unless it has expired,
            // instead of forcing a network refresh.
            Task<GetTokenResult> tokenTask = currentUser.getIdToken(false);
            if (tokenTask != null) {
                tokenTask.addOnCompleteListener(new TokenResultListener(this));
                tokenTask.addOnFailureListener(new TokenFailureListener(1, this));
            }
        }
    }
}
