/*
 * Holds the suspended state of a createNewPack call on a SearchByEmotionFragment and re-enters
 * that method when it is resumed.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;

@DebugMetadata(c = "ralnodor.appsteam.stickersforwhatsapp.frg.SearchByEmotionFragment", f = "SearchByEmotionFragment.kt", l = {508, 541}, m = "createNewPack")
public final class CreateNewPackContinuation extends ContinuationImpl {
    public SearchByEmotionFragment owner;
    public int resultFlags;
    public final SearchByEmotionFragment searchFragment;
    public Object result;
    public Sticker sticker;
    public StickerPack stickerPack;

    public CreateNewPackContinuation(SearchByEmotionFragment fragment, Continuation continuation) {

        super(continuation);
        this.searchFragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Before re-entering, the resume value is saved in result and the sign bit of resultFlags
        // is set, leaving its lower bits as they were. createNewPack then receives null as its
        // first argument, the saved stickerPack, and this same continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.searchFragment.createNewPack(null, this.stickerPack, this);
    }
}
