/*
 * Runs as a suspend block that sends one analytics event, with the sticker's sid as item_id and
 * the pack name as item_name. invoke calls create to build a fresh copy bound to the given
 * completion, then runs invokeSuspend on that copy with Unit. The body has no suspension points,
 * so it finishes within that single call and returns Unit.
 */
package app.coroutines;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import analytics.AnalyticsProvider;
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;

/**
 * This class is a coroutine that logs the ADD_TO_WA analytics event
 * for a sticker of a {@link StickerPack}.
 */
@DebugMetadata(
   f = "HomeFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment$addStickerPackToWhatsApp$1"
)
public final class HomeAddToWaAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Sticker sticker;
   public final StickerPack pack;
   public HomeAddToWaAnalyticsCoroutine(Sticker sticker,  StickerPack pack,
      Continuation completion) {
      // Arity 2 matches the scope and completion arguments that invoke receives.
      super(2, completion);
      this.sticker = sticker;
      this.pack = pack;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any event is logged.
      ResultKt.throwOnFailure(result);
      String sid = this.sticker.getSid();
      String name = this.pack.getName();

      FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
      Bundle b = new Bundle();
      // item_id and item_name are the standard parameter names of Firebase Analytics.
      b.putString("item_id", sid);
      b.putString("item_name", name);

      analytics.logEvent("ADD_TO_WA", b);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create( Object value,  Continuation completion) {
      // The copy reuses the captured sticker and pack, so every run logs the same values. The
      // value argument is not used.
      return (Continuation)(new HomeAddToWaAnalyticsCoroutine(this.sticker, this.pack, completion));
   }

   @Override
   public final Object invoke( Object scope,  Object completion) {
      return ((HomeAddToWaAnalyticsCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
