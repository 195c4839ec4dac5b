// Stand-in for androidx.room:room-rxjava2's RxRoom (2.3.0 is not served here; the served 2.0.0 lacks the members
// that room-compiler 2.3.0 generates calls to): the two factories the generated VideoDownloadDao_Impl calls.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /** Emits the query's result on subscription and again each time one of the tables changes. */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames,
                                                 Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        // Queries run on Schedulers.io() here; Room uses the database's query or transaction
        // executor.
        return changes.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(ignored -> inTransaction ? database.runInTransaction(callable) : callable.call());
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
