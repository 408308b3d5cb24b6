/*
 * Keeps a list of Emotion items and a UI state flow that starts at Idle. selectEmotion moves the
 * flow to Changed with the chosen item, and _uiState and uiState are the same flow object. The
 * list starts empty and nothing here adds to it, so callers must fill it before getEmotion can
 * return anything. token starts as "0" and is not read or written by the methods shown.
 */
package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;

public final class EmotionViewModel extends ViewModel {
    public String token = "0";
    public final MutableStateFlow _uiState;
    public final ArrayList<Emotion> emotions;
    public final MutableStateFlow uiState;

    public static abstract class EmotionState {

        public static final class Idle extends EmotionState {

            public static final EmotionState.Idle IDLE;

            static {
                IDLE = new EmotionState.Idle();
            }
        }


        /**
         * Equality compares the wrapped emotion, which decides whether the state flow treats a new
         * Changed as a new value.
         */
        public static final class Changed extends EmotionState {

            public final Emotion emotion;

            public Changed(Emotion emotion) {
                Intrinsics.checkNotNullParameter(emotion, "emotion");
                this.emotion = emotion;
            }

            @Override
            public final String toString() {
                return "Changed(emotion=" + this.emotion + ')';
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof EmotionViewModel.EmotionState.Changed)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.emotion, ((other instanceof EmotionViewModel.EmotionState.Changed) ?
                        (EmotionViewModel.EmotionState.Changed) other : null).emotion)) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public final int hashCode() {
                return this.emotion.hashCode();
            }
        }
    }

    public EmotionViewModel() {
        this.emotions = new ArrayList<>();
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(EmotionState.Idle.IDLE);

        this._uiState = mutableStateFlow;
        this.uiState = mutableStateFlow;
    }

    /**
     * Reads straight from the list, so any position outside 0 to size-1 throws
     * IndexOutOfBoundsException, for example every position while the list is empty.
     */
    public final Emotion getEmotion(int position) {
        return this.emotions.get(position);
    }

    public final void selectEmotion(Emotion item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A MutableStateFlow skips values equal to its current one, so selecting an equal item
        // twice in a row gives collectors one emission, not two.
        this._uiState.setValue(new EmotionState.Changed(item));
    }
}
