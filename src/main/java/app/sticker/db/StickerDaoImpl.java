/*
 * Reads and writes the Emotion, StickerPack and Sticker tables through Room, turning cursor rows
 * into entity objects and entity objects into statements. Each read binds its parameters on the
 * calling thread, then either runs a Callable through CoroutinesRoom.execute or hands one to
 * CoroutinesRoom.createFlow, which reruns it when the named table changes. The Callables walk the
 * cursor and build entities, converting dates and string lists through the DataConvertor that
 * getDataConvertor caches. Each write passes its entity to one of the adapter fields inside a
 * begin/end transaction bracket. Every write except insertStickerPack suspends through
 * CoroutinesRoom.execute with its transaction flag set to true.
 */
package app.sticker.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralnodor.appsteam.stickersforwhatsapp.data.DataConvertor;
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

/**
 * DAO over one EmoDatabase. Each read builds its own statement and releases it in a finally after
 * its cursor closes. Each write runs between database.beginTransaction() and
 * database.endTransaction(), and database.setTransactionSuccessful() is reached only when the
 * adapter call returns normally.
 */
public final class StickerDaoImpl implements StickerDao {

    /**
     * Filled lazily by getDataConvertor under a lock on this DAO. Until the first call it is null,
     * so code should read it through that method rather than directly.
     */
    public DataConvertor dataConvertor;
    /**
     * Holds the EmoDatabase passed to the constructor, typed as RoomDatabase. Every query,
     * transaction bracket and Callable in this class works on it, and each adapter is built over
     * the same instance.
     */
    public final RoomDatabase database;


    /**
     * Used only by insertEmotions, which calls the adapter's acquire, bind and release steps
     * itself instead of a single insert call.
     */
    public final EmotionInsertAdapter emotionInsertionAdapter;

    /**
     * Used only by insertStickerPack, the one blocking write.
     */
    public final StickerPackInsertAdapter stickerPackInsertionAdapter;

    /**
     * Used by updateSticker and, through it, by insertSticker, so both writes share this adapter's
     * statement.
     */
    public final StickerInsertAdapter2 stickerInsertionAdapter;

    /**
     * Used only by deleteSticker.
     */
    public final StickerDeleteAdapter stickerDeleteAdapter;

    /**
     * Used only by deleteStickerPack. That method passes just the pack to it and touches no
     * Sticker rows itself.
     */
    public final StickerPackDeleteAdapter stickerPackDeleteAdapter;

    /**
     * Used only by updateStickerPack.
     */
    public final StickerPackUpdateAdapter stickerPackUpdateAdapter;



    /**
     * Builds every adapter up front so later calls reuse them. StickerInsertAdapter, for one,
     * keeps the DAO it is given so it can reach getDataConvertor while binding.
     */
    public StickerDaoImpl(EmoDatabase __db) {
        this.database = __db;
        new StickerInsertAdapter(this, __db);
        this.emotionInsertionAdapter = new EmotionInsertAdapter(__db);
        this.stickerPackInsertionAdapter = new StickerPackInsertAdapter(this, __db);
        this.stickerInsertionAdapter = new StickerInsertAdapter2(this, __db);
        this.stickerDeleteAdapter = new StickerDeleteAdapter(__db);
        this.stickerPackDeleteAdapter = new StickerPackDeleteAdapter(__db);
        this.stickerPackUpdateAdapter = new StickerPackUpdateAdapter(this, __db);
    }

    // Looks up the type converter registered on the database once and caches it.
    public static DataConvertor getDataConvertor(StickerDaoImpl dao) {
        DataConvertor converter;
        // Locking on the DAO makes concurrent first calls from different query threads store and
        // return one instance. After the first call, the field is returned without another lookup.
        synchronized (dao) {
            if (dao.dataConvertor == null) {
                dao.dataConvertor = (DataConvertor) dao.database.getTypeConverter(DataConvertor.class);
            }
            converter = dao.dataConvertor;
        }
        return converter;
    }

    /**
     * This runs entirely on the calling thread with no continuation. The other writes hand their
     * work to CoroutinesRoom.execute instead.
     */
    @Override
    public final void insertStickerPack(StickerPack stickerPack) {
        // Fails fast if called from inside a suspending Room transaction, because this blocking
        // begin/end bracket would run outside that transaction's coroutine context.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() sits after the insert and inside the try, so it is skipped
        // when the adapter throws. endTransaction() in finally runs either way.
        try {
            this.stickerPackInsertionAdapter.insert(stickerPack);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns emotions in ascending ShowOrder, read in a Callable that is handed to CoroutinesRoom.execute with
     * a fresh CancellationSignal.
     */
    @Override
    public final Object getEmotions(Continuation<? super List<Emotion>> continuation) {
        // There are no placeholders, so the count is 0. Rows with ShowOrder 0 or below never
        // appear. For ShowOrder values 3, 0 and 1, the result holds the row with 1 and then the
        // row with 3.
        final RoomSQLiteQuery statementAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Emotion where ShowOrder>0 order by ShowOrder", 0);
        // false tells execute that this read needs no transaction. The CancellationSignal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Emotion>>() {
            @Override
            public List<Emotion> call() {
                Cursor cursor = DBUtil.query(StickerDaoImpl.this.database, statementAcquire, false, null);
                try {
                    int idIndex = e7.a_2.p(cursor, "Id");
                    int titleIndex = e7.a_2.p(cursor, "Title");
                    int showOrderIndex = e7.a_2.p(cursor, "ShowOrder");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, never null.
                    ArrayList emotions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only Title is checked for NULL. Id and ShowOrder are read straight as
                        // ints.
                        emotions.add(new Emotion(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(showOrderIndex)));
                    }
                    return emotions;
                } finally {
                    // Both lines run even when building an Emotion throws. The query is released
                    // only after its cursor is closed, and statementAcquire must not be used after
                    // release.
                    cursor.close();
                    statementAcquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns packs whose publisherOwner is '-', that are not animated and that hold fewer than
     * maxStickersCount stickers, leaving out the pack named by excludedIdentifier.
     */
    @Override
    public final Object getNonAnimatedStickerPacks(final String excludedIdentifier, final int maxStickersCount, Continuation<? super List<StickerPack>> continuation) {
        // Like every query here, RoomSQLiteQuery.acquire gets the number of ? placeholders as its second argument, so
        // adding a condition with ? means raising it and binding the new index. stickersCount<? is
        // strict: with maxStickersCount 30, packs of 0 to 29 stickers qualify. SQLite sorts NULL
        // lowest, so packs with no lastUpdateDate come last.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerPack where publisherOwner='-' and stickersCount<? and isAnimated=0 and identifier != ?  order by lastUpdateDate desc", 2);
        query.bindLong(1, maxStickersCount);
        // A null excludedIdentifier binds NULL. In SQL, identifier != NULL is never true, so every
        // row is filtered out and the list comes back empty.
        if (excludedIdentifier == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, excludedIdentifier);
        }
        // Both parameters are bound before the Callable is built, so a rerun or late start of the
        // Callable sees the same values.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<StickerPack>>() {
            @Override
            public List<StickerPack> call() {
                Cursor cursor = DBUtil.query(StickerDaoImpl.this.database, query, false, null);
                try {
                    int identifierIndex = e7.a_2.p(cursor, "identifier");
                    int nameIndex = e7.a_2.p(cursor, "name");
                    int publisherIndex = e7.a_2.p(cursor, "publisher");
                    int publisherEmailIndex = e7.a_2.p(cursor, "publisherEmail");
                    int publisherWebsiteIndex = e7.a_2.p(cursor, "publisherWebsite");
                    int privacyPolicyWebsiteIndex = e7.a_2.p(cursor, "privacyPolicyWebsite");
                    int licenseAgreementWebsiteIndex = e7.a_2.p(cursor, "licenseAgreementWebsite");
                    int imageDataVersionIndex = e7.a_2.p(cursor, "imageDataVersion");
                    int avoidCacheIndex = e7.a_2.p(cursor, "avoidCache");
                    int publisherOwnerIndex = e7.a_2.p(cursor, "publisherOwner");
                    int trayImageFileIndex = e7.a_2.p(cursor, "trayImageFile");
                    int androidPlayStoreLinkIndex = e7.a_2.p(cursor, "androidPlayStoreLink");
                    int iosAppStoreLinkIndex = e7.a_2.p(cursor, "iosAppStoreLink");
                    int isAnimatedIndex = e7.a_2.p(cursor, "isAnimated");
                    int stickersCountIndex = e7.a_2.p(cursor, "stickersCount");
                    int createDateIndex = e7.a_2.p(cursor, "createDate");
                    int lastUpdateDateIndex = e7.a_2.p(cursor, "lastUpdateDate");
                    int tagsIndex = e7.a_2.p(cursor, "tags");
                    int previewImagesIndex = e7.a_2.p(cursor, "previewImages");
                    int isWhiteListedIndex = e7.a_2.p(cursor, "isWhiteListed");
                    // An empty result gives an empty list, never null.
                    ArrayList packs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String packIdentifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String publisher = cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex);
                        String publisherEmail = cursor.isNull(publisherEmailIndex) ? null : cursor.getString(publisherEmailIndex);
                        String publisherWebsite = cursor.isNull(publisherWebsiteIndex) ? null : cursor.getString(publisherWebsiteIndex);
                        String privacyPolicyWebsite = cursor.isNull(privacyPolicyWebsiteIndex) ? null : cursor.getString(privacyPolicyWebsiteIndex);
                        String licenseAgreementWebsite = cursor.isNull(licenseAgreementWebsiteIndex) ? null : cursor.getString(licenseAgreementWebsiteIndex);
                        String imageDataVersion = cursor.isNull(imageDataVersionIndex) ? null : cursor.getString(imageDataVersionIndex);
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                        String publisherOwner = cursor.isNull(publisherOwnerIndex) ? null : cursor.getString(publisherOwnerIndex);
                        String trayImageFile = cursor.isNull(trayImageFileIndex) ? null : cursor.getString(trayImageFileIndex);
                        String androidPlayStoreLink = cursor.isNull(androidPlayStoreLinkIndex) ? null : cursor.getString(androidPlayStoreLinkIndex);
                        String iosAppStoreLink = cursor.isNull(iosAppStoreLinkIndex) ? null : cursor.getString(iosAppStoreLinkIndex);
                        boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                        long stickersCount = cursor.getLong(stickersCountIndex);
                        // A NULL column stays a null Long instead of being read as 0 by getLong.
                        // The converter then decides what a missing date becomes.
                        Long createTimestamp = cursor.isNull(createDateIndex) ? null : Long.valueOf(cursor.getLong(createDateIndex));
                        Date createDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(createTimestamp);
                        Long lastUpdateTimestamp = cursor.isNull(lastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateDateIndex));
                        Date lastUpdateDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(lastUpdateTimestamp);
                        String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        // tags and previewImages are each stored as one string and split back into
                        // lists by the converter.
                        List<String> tags = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(tagsValue);
                        String previewImagesValue = cursor.isNull(previewImagesIndex) ? null : cursor.getString(previewImagesIndex);
                        // getDataConvertor is called five times per row, and each call takes the
                        // DAO lock, even though the instance is already cached after the first
                        // one.
                        packs.add(new StickerPack(packIdentifier, name, publisher, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, publisherOwner, trayImageFile, androidPlayStoreLink, iosAppStoreLink, isAnimated, stickersCount, createDate, lastUpdateDate, tags, StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(previewImagesValue), cursor.getInt(isWhiteListedIndex) != 0));
                    }
                    return packs;
                } finally {
                    // Both lines run even when a row fails to map, and query is released only
                    // after the cursor is closed.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same filter, binding, ordering and row mapping as getNonAnimatedStickerPacks,
     * except that only rows with isAnimated=1 qualify.
     */
    @Override
    public final Object getAnimatedStickerPacks(final String excludedIdentifier, final int maxStickersCount, Continuation<? super List<StickerPack>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerPack where publisherOwner='-' and stickersCount<? and isAnimated=1 and identifier != ?  order by lastUpdateDate desc", 2);
        query.bindLong(1, maxStickersCount);
        // Here too, a null excludedIdentifier makes identifier != ? unknown for every row, so the
        // list is empty.
        if (excludedIdentifier == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, excludedIdentifier);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<StickerPack>>() {
            @Override
            public List<StickerPack> call() {
                Cursor cursor = DBUtil.query(StickerDaoImpl.this.database, query, false, null);
                try {
                    int identifierIndex = e7.a_2.p(cursor, "identifier");
                    int nameIndex = e7.a_2.p(cursor, "name");
                    int publisherIndex = e7.a_2.p(cursor, "publisher");
                    int publisherEmailIndex = e7.a_2.p(cursor, "publisherEmail");
                    int publisherWebsiteIndex = e7.a_2.p(cursor, "publisherWebsite");
                    int privacyPolicyWebsiteIndex = e7.a_2.p(cursor, "privacyPolicyWebsite");
                    int licenseAgreementWebsiteIndex = e7.a_2.p(cursor, "licenseAgreementWebsite");
                    int imageDataVersionIndex = e7.a_2.p(cursor, "imageDataVersion");
                    int avoidCacheIndex = e7.a_2.p(cursor, "avoidCache");
                    int publisherOwnerIndex = e7.a_2.p(cursor, "publisherOwner");
                    int trayImageFileIndex = e7.a_2.p(cursor, "trayImageFile");
                    int androidPlayStoreLinkIndex = e7.a_2.p(cursor, "androidPlayStoreLink");
                    int iosAppStoreLinkIndex = e7.a_2.p(cursor, "iosAppStoreLink");
                    int isAnimatedIndex = e7.a_2.p(cursor, "isAnimated");
                    int stickersCountIndex = e7.a_2.p(cursor, "stickersCount");
                    int createDateIndex = e7.a_2.p(cursor, "createDate");
                    int lastUpdateDateIndex = e7.a_2.p(cursor, "lastUpdateDate");
                    int tagsIndex = e7.a_2.p(cursor, "tags");
                    int previewImagesIndex = e7.a_2.p(cursor, "previewImages");
                    int isWhiteListedIndex = e7.a_2.p(cursor, "isWhiteListed");
                    // An empty result gives an empty list, never null.
                    ArrayList packs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String packIdentifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String publisher = cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex);
                        String publisherEmail = cursor.isNull(publisherEmailIndex) ? null : cursor.getString(publisherEmailIndex);
                        String publisherWebsite = cursor.isNull(publisherWebsiteIndex) ? null : cursor.getString(publisherWebsiteIndex);
                        String privacyPolicyWebsite = cursor.isNull(privacyPolicyWebsiteIndex) ? null : cursor.getString(privacyPolicyWebsiteIndex);
                        String licenseAgreementWebsite = cursor.isNull(licenseAgreementWebsiteIndex) ? null : cursor.getString(licenseAgreementWebsiteIndex);
                        String imageDataVersion = cursor.isNull(imageDataVersionIndex) ? null : cursor.getString(imageDataVersionIndex);
                        boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                        String publisherOwner = cursor.isNull(publisherOwnerIndex) ? null : cursor.getString(publisherOwnerIndex);
                        String trayImageFile = cursor.isNull(trayImageFileIndex) ? null : cursor.getString(trayImageFileIndex);
                        String androidPlayStoreLink = cursor.isNull(androidPlayStoreLinkIndex) ? null : cursor.getString(androidPlayStoreLinkIndex);
                        String iosAppStoreLink = cursor.isNull(iosAppStoreLinkIndex) ? null : cursor.getString(iosAppStoreLinkIndex);
                        boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                        long stickersCount = cursor.getLong(stickersCountIndex);
                        Long createTimestamp = cursor.isNull(createDateIndex) ? null : Long.valueOf(cursor.getLong(createDateIndex));
                        Date createDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(createTimestamp);
                        Long lastUpdateTimestamp = cursor.isNull(lastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateDateIndex));
                        Date lastUpdateDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(lastUpdateTimestamp);
                        String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        List<String> tags = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(tagsValue);
                        String previewImagesValue = cursor.isNull(previewImagesIndex) ? null : cursor.getString(previewImagesIndex);
                        packs.add(new StickerPack(packIdentifier, name, publisher, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, publisherOwner, trayImageFile, androidPlayStoreLink, iosAppStoreLink, isAnimated, stickersCount, createDate, lastUpdateDate, tags, StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(previewImagesValue), cursor.getInt(isWhiteListedIndex) != 0));
                    }
                    return packs;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the first pack whose identifier equals the argument, or null when none does.
     */
    @Override
    public final Object getStickerPackByIdentifier(final String identifier, Continuation<? super StickerPack> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerPack   where identifier=?", 1);
        // A null identifier binds NULL, which identifier=? never matches, so that call resolves to
        // null.
        if (identifier == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, identifier);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<StickerPack>() {
            @Override
            public StickerPack call() {
                Cursor cursor = DBUtil.query(StickerDaoImpl.this.database, query, false, null);
                try {
                    int identifierIndex = e7.a_2.p(cursor, "identifier");
                    int nameIndex = e7.a_2.p(cursor, "name");
                    int publisherIndex = e7.a_2.p(cursor, "publisher");
                    int publisherEmailIndex = e7.a_2.p(cursor, "publisherEmail");
                    int publisherWebsiteIndex = e7.a_2.p(cursor, "publisherWebsite");
                    int privacyPolicyWebsiteIndex = e7.a_2.p(cursor, "privacyPolicyWebsite");
                    int licenseAgreementWebsiteIndex = e7.a_2.p(cursor, "licenseAgreementWebsite");
                    int imageDataVersionIndex = e7.a_2.p(cursor, "imageDataVersion");
                    int avoidCacheIndex = e7.a_2.p(cursor, "avoidCache");
                    int publisherOwnerIndex = e7.a_2.p(cursor, "publisherOwner");
                    int trayImageFileIndex = e7.a_2.p(cursor, "trayImageFile");
                    int androidPlayStoreLinkIndex = e7.a_2.p(cursor, "androidPlayStoreLink");
                    int iosAppStoreLinkIndex = e7.a_2.p(cursor, "iosAppStoreLink");
                    int isAnimatedIndex = e7.a_2.p(cursor, "isAnimated");
                    int stickersCountIndex = e7.a_2.p(cursor, "stickersCount");
                    int createDateIndex = e7.a_2.p(cursor, "createDate");
                    int lastUpdateDateIndex = e7.a_2.p(cursor, "lastUpdateDate");
                    int tagsIndex = e7.a_2.p(cursor, "tags");
                    int previewImagesIndex = e7.a_2.p(cursor, "previewImages");
                    int isWhiteListedIndex = e7.a_2.p(cursor, "isWhiteListed");
                    // Starts as null so that a cursor with no rows returns null instead of
                    // throwing.
                    StickerPack stickerPack = null;
                    // moveToFirst reads one row only, so any further rows with the same identifier
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        String packIdentifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String publisher = cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex);
                        String publisherEmail = cursor.isNull(publisherEmailIndex) ? null : cursor.getString(publisherEmailIndex);
                        String publisherWebsite = cursor.isNull(publisherWebsiteIndex) ? null : cursor.getString(publisherWebsiteIndex);
                        String privacyPolicyWebsite = cursor.isNull(privacyPolicyWebsiteIndex) ? null : cursor.getString(privacyPolicyWebsiteIndex);
                        String licenseAgreementWebsite = cursor.isNull(licenseAgreementWebsiteIndex) ? null : cursor.getString(licenseAgreementWebsiteIndex);
                        String imageDataVersion = cursor.isNull(imageDataVersionIndex) ? null : cursor.getString(imageDataVersionIndex);
                        boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                        String publisherOwner = cursor.isNull(publisherOwnerIndex) ? null : cursor.getString(publisherOwnerIndex);
                        String trayImageFile = cursor.isNull(trayImageFileIndex) ? null : cursor.getString(trayImageFileIndex);
                        String androidPlayStoreLink = cursor.isNull(androidPlayStoreLinkIndex) ? null : cursor.getString(androidPlayStoreLinkIndex);
                        String iosAppStoreLink = cursor.isNull(iosAppStoreLinkIndex) ? null : cursor.getString(iosAppStoreLinkIndex);
                        boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                        long stickersCount = cursor.getLong(stickersCountIndex);
                        Long createTimestamp = cursor.isNull(createDateIndex) ? null : Long.valueOf(cursor.getLong(createDateIndex));
                        Date createDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(createTimestamp);
                        Long lastUpdateTimestamp = cursor.isNull(lastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateDateIndex));
                        Date lastUpdateDate = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).fromTimestamp(lastUpdateTimestamp);
                        String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        List<String> tags = StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(tagsValue);
                        String previewImagesValue = cursor.isNull(previewImagesIndex) ? null : cursor.getString(previewImagesIndex);
                        stickerPack = new StickerPack(packIdentifier, name, publisher, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, publisherOwner, trayImageFile, androidPlayStoreLink, iosAppStoreLink, isAnimated, stickersCount, createDate, lastUpdateDate, tags, StickerDaoImpl.getDataConvertor(StickerDaoImpl.this).stringToStringList(previewImagesValue), cursor.getInt(isWhiteListedIndex) != 0);
                    }
                    return stickerPack;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the stickers of one pack, highest id first. A null packId binds NULL, which packId=?
     * never matches.
     */
    @Override
    public final Object getStickersByPackId(String packId, Continuation<? super List<Sticker>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Sticker where packId=? order by id desc", 1);
        if (packId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packId);
        }
        // Unlike the other reads, this one leaves the cursor-to-Sticker mapping to
        // StickerListQuery, which receives this DAO and the bound query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new StickerListQuery(this, query), continuation);
    }

    @Override
    public final Flow<List<StickerPack>> getAllStickerPacksFlow() {
        // The query is acquired once, when the Flow is built. Room reruns StickerPackListQuery
        // whenever it marks the StickerPack table changed, so the Flow emits every pack, newest
        // lastUpdateDate first, again after each write to that table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StickerPack"}, new StickerPackListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM StickerPack  order by lastUpdateDate desc", 0)));
    }

    /**
     * Hands the sticker to stickerDeleteAdapter.e inside the transaction bracket. Unit.INSTANCE is
     * the value returned on success.
     */
    @Override
    public final Object deleteSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom.execute to open a transaction, so the begin/end bracket below
        // nests inside it. Only the outer transaction's outcome reaches the disk.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StickerDaoImpl.this.database.beginTransaction();
                try {
                    StickerDaoImpl.this.stickerDeleteAdapter.handle(sticker);
                    StickerDaoImpl.this.database.setTransactionSuccessful();
                    // The return value is fixed here, but endTransaction in finally still runs
                    // before the caller resumes. If endTransaction throws, that exception replaces
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                } finally {
                    StickerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The same INSERT OR REPLACE write as updateSticker: an id of 0 gets a new row.
     */
    @Override
    public final Object insertSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        // insertSticker delegates wholly, so any change to updateSticker or its adapter changes
        // inserts too.
        return updateSticker(sticker, continuation);
    }

    /**
     * Uses the same query and binding as getStickersByPackId, returned as a Flow built over the
     * Sticker table.
     */
    @Override
    public final Flow<List<Sticker>> getStickersFlow(String packId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Sticker where packId=? order by id desc", 1);
        if (packId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packId);
        }
        // Only changes to the Sticker table rerun StickerListSimpleQuery, and the bound packId
        // stays fixed for the life of the Flow. A write to a different pack's sticker still
        // triggers a rerun.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Sticker"}, new StickerListSimpleQuery(this, query));
    }

    /**
     * Uses the same query and binding as getStickerPackByIdentifier, returned as a Flow built
     * over the StickerPack table.
     */
    @Override
    public final Flow<StickerPack> getStickerPackFlow(String identifier) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerPack   where identifier=?", 1);
        if (identifier == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, identifier);
        }
        // Any write to the StickerPack table reruns the lookup, not only a write to the matching
        // row. The emitted value is whatever StickerPackQuery builds from the first matching row.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StickerPack"}, new StickerPackQuery(this, query));
    }

    /**
     * Uses the same bracket as deleteSticker, with stickerInsertionAdapter: the row with the
     * sticker's id is replaced.
     */
    @Override
    public final Object updateSticker(final Sticker sticker, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StickerDaoImpl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back, so the exception reaches the caller with nothing
                    // stored.
                    StickerDaoImpl.this.stickerInsertionAdapter.insert(sticker);
                    StickerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes every emotion inside one transaction bracket.
     */
    @Override
    public final Object insertEmotions(final List<Emotion> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // All emotions commit together or none do. With ten emotions and a failure on the
                // fifth, the first four inserts are rolled back by endTransaction.
                StickerDaoImpl.this.database.beginTransaction();
                try {
                    // Calling acquire, bind, executeInsert and release directly lets one statement
                    // serve the whole list instead of being fetched for each row.
                    EmotionInsertAdapter adapter = StickerDaoImpl.this.emotionInsertionAdapter;
                    // one statement is bound and executed for every emotion, then released
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        // A null list throws NullPointerException here. An empty list binds
                        // nothing but still releases the statement and reaches
                        // setTransactionSuccessful(). If one emotion
                        // fails to bind or execute, the loop stops and the remaining emotions are
                        // never bound.
                        for (Object emotion : list) {
                            adapter.bind(statement, emotion);
                            statement.executeInsert();
                        }
                    } finally {
                        // The statement is released inside the outer try, before
                        // setTransactionSuccessful(). A failure partway through still gives the
                        // statement back, while setTransactionSuccessful() is skipped.
                        adapter.release(statement);
                    }
                    StickerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteStickerPack(final StickerPack stickerPack, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StickerDaoImpl.this.database.beginTransaction();
                try {
                    // Only stickerPack is handed over. This method writes nothing to the Sticker
                    // table itself.
                    StickerDaoImpl.this.stickerPackDeleteAdapter.handle(stickerPack);
                    StickerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateStickerPack(final StickerPack stickerPack, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StickerDaoImpl.this.database.beginTransaction();
                try {
                    // The pack is written by handle inside the bracket. On an exception,
                    // setTransactionSuccessful is skipped and the update is rolled back.
                    StickerDaoImpl.this.stickerPackUpdateAdapter.handle(stickerPack);
                    StickerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
