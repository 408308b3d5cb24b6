/*
 * Blinks the invite red dot on the settings screen while the stored show_invite flag is true. The
 * flag defaults to true until ActionClickListener's share path sets it to false. invoke calls
 * create to build a fresh copy and runs invokeSuspend once. The body only starts an animator and
 * returns Unit without suspending.
 */
package app.coroutines;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.CoroutineUtils;
import ralnodor.appsteam.stickersforwhatsapp.frg.SettingFragment;
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentSettingBinding;

@DebugMetadata(
   f = "SettingFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "ralnodor.appsteam.stickersforwhatsapp.frg.SettingFragment$onViewCreated$5$1"
)
public final class SettingInviteAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingFragment fragment;

   public SettingInviteAnimationCoroutine(SettingFragment fragment, Continuation completion) {
      super(2, completion);
       this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Context context = this.fragment.getContext();
      // A detached fragment has no context, so nothing is animated.
      if(context != null) {
         if (CoroutineUtils.getBoolean(context, "show_invite", true)) {
            FragmentSettingBinding binding = this.fragment.getBinding();
            // ObjectAnimator drives the view's alpha through its setAlpha setter, from 0 to 1.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.inviteRedDot, "alpha", (float[]) new float[]{0.0F, 1.0F});
            animator.setDuration(250L);
            animator.setStartDelay(250L);
            // In REVERSE mode the alpha goes 0 to 1, then 1 to 0, alternating. Seven passes
            // of 250 ms after a 250 ms delay take about 2000 ms in total.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            // A repeat count of 6 gives seven passes. Passes 1, 3, 5 and 7 run forward, so the dot
            // ends fully visible at alpha 1.
            animator.setRepeatCount(6);
            animator.start();
         }
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SettingInviteAnimationCoroutine(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SettingInviteAnimationCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
