/*
 * Holds the add-sticker screen's state in a state flow that starts at Idle and can later hold
 * either a NewPack wrapping a ServerSticker or a Success wrapping an AddSticker. Both public
 * fields point to one flow object, so a value set through either is seen by collectors of both.
 * The view model sets no state after construction. The state classes are values for other code to
 * place in the flow.
 */
package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import ralnodor.appsteam.stickersforwhatsapp.data.AddSticker;
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker;

public final class AddStickerViewModel extends ViewModel {
    /**
     * Writable handle to the flow; publicState below is the same instance, not a read-only copy.
     */
    public final MutableStateFlow<AddStickerState> state;
    public final MutableStateFlow<AddStickerState> publicState;

    /**
     * Abstract base whose variants are the nested Idle, NewPack and Success classes, so code that
     * reads the flow can switch on the concrete type.
     */
    public static abstract class AddStickerState {

        public static final class Idle extends AddStickerState {

            /**
             * Idle does not override equals, so comparisons with it use identity; code that tests
             * for Idle needs this shared instance rather than a new Idle.
             */
            public static final AddStickerState.Idle IDLE;

            static {
                IDLE = new AddStickerState.Idle();
            }
        }


        public static final class NewPack extends AddStickerState {

            public final ServerSticker sticker;

            /**
             * The sticker is not null-checked here, unlike Success, so a NewPack may hold null.
             */
            public NewPack(ServerSticker sticker) {
                this.sticker = sticker;
            }

            @Override
            public final String toString() {
                return "NewPack(sticker=" + this.sticker + ')';
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Intrinsics.areEqual treats two null stickers as equal, so equality works even
                // when sticker is null.
                if (!(other instanceof AddStickerViewModel.AddStickerState.NewPack)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sticker, ((other instanceof AddStickerViewModel.AddStickerState.NewPack) ?
                        (AddStickerViewModel.AddStickerState.NewPack) other : null).sticker)) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public final int hashCode() {
                // Calls hashCode on sticker directly, so a NewPack holding null throws here even
                // though equals accepts it.
                return this.sticker.hashCode();
            }
        }


        public static final class Success extends AddStickerState {

            public final AddSticker addSticker;

            public Success(AddSticker addSticker) {
                // Null is rejected when the object is built, so hashCode below never sees a null
                // addSticker.
                Intrinsics.checkNotNullParameter(addSticker, "addSticker");
                this.addSticker = addSticker;
            }

            @Override
            public final String toString() {
                return "Success(addSticker=" + this.addSticker + ')';
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AddStickerViewModel.AddStickerState.Success)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.addSticker, ((other instanceof AddStickerViewModel.AddStickerState.Success) ?
                        (AddStickerViewModel.AddStickerState.Success) other : null).addSticker)) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public final int hashCode() {
                return this.addSticker.hashCode();
            }
        }
    }

    public AddStickerViewModel() {
        // Starting with Idle.IDLE gives new collectors a value at once, before any sticker work
        // has happened.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(AddStickerState.Idle.IDLE);

        this.state = mutableStateFlow;
        this.publicState = mutableStateFlow;
    }
}
