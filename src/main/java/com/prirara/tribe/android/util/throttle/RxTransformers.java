/*
 * Builds the RxJava transformers used around view requests. Each public factory returns one of the
 * small transformer classes in this package, whose apply calls back into a static helper here that
 * chains steps with compose. The steps are thread switching, showing errors on a BaseView,
 * swallowing errors and showing loading while subscribed. The quiet forms swallow an error after
 * showing it. Factories return raw types, so the generic result is an unchecked conversion.
 */
package com.prirara.tribe.android.util.throttle;

import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return IdentityTransformer.getInstance();
    }

    public static <T> ObservableTransformer<T, T> ignoreErrorsTransformer() {
        return EmptyTransformer.getInstance();
    }

    public static <T> ObservableTransformer<T, T> errorTransformer(BaseView view, String msg) {
        return ErrorTransformer.create(view, msg);
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(BaseView view) {
        return LifecycleTransformer.create(view);
    }

    /**
     * A null tag is passed through to BaseView.showError.
     */
    public static <T> ObservableTransformer<T, T> defaultErrorTransformer(BaseView view) {
        return errorTransformer(view, null);
    }

    public static <T> ObservableTransformer<T, T> quietRequestTransformer(BaseView view) {
        return StartLoadingTransformer.create(view);
    }

    public static <T> ObservableTransformer<T, T> quietRequestWithLoadingTransformer(BaseView view) {
        return StopLoadingTransformer.create(view);
    }

    public static <T> ObservableTransformer<T, T> requestTransformer(BaseView view) {
        return RetryTransformer.create(view);
    }

    public static <T> ObservableTransformer<T, T> requestWithLoadingTransformer(BaseView view) {
        return FinishTransformer.create(view);
    }

    // Delivers results on the main thread and subscribes on a background scheduler.
    static ObservableSource applySchedulers(Observable upstream) {
        // subscribeOn acts on the upstream subscription wherever it sits, so only observeOn's
        // position matters: every later step runs on the main thread.
        return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    static void showLoadingOnSubscribe(BaseView view, Disposable disposable) throws Exception {
        view.showLoading();
    }

    static ObservableSource bindLoading(BaseView view, Observable upstream) {
        // Placed after the scheduler step, so showLoading runs on the thread that calls subscribe,
        // not on the io scheduler.
        Observable withLoading = upstream.doOnSubscribe(SubscribeLoadingConsumer.create(view));
        // doFinally fires once on completion, error or disposal, so each showLoading is matched by
        // one hideLoading.
        return withLoading.doFinally(FinishAction.create(view));
    }

    static ObservableSource attachErrorHandler(BaseView view, String tag, Observable upstream) {
        return upstream.doOnError(ErrorConsumer.create(view, tag));
    }

    static void handleError(BaseView view, String tag, Throwable throwable) throws Exception {
        view.showError(throwable, tag);
    }

    // Swallows errors by completing without emitting.
    static ObservableSource ignoreErrors(Observable upstream) {
        return upstream.onErrorResumeNext(Observable.empty());
    }

    static ObservableSource composeQuietRequest(BaseView view, Observable upstream) {
        // The report must come before ignoreErrors: once the error has become a completion, a
        // later doOnError would never fire.
        return upstream.compose(ioToMain()).compose(defaultErrorTransformer(view)).compose(ignoreErrorsTransformer());
    }

    static ObservableSource composeQuietRequestWithLoading(BaseView view, Observable upstream) {
        // The quiet chain has already turned errors into completion, so the loading step sees only
        // normal termination or disposal.
        return upstream.compose(quietRequestTransformer(view)).compose(loadingTransformer(view));
    }

    /**
     * Same as composeQuietRequest without the final ignoreErrorsTransformer.
     */
    static ObservableSource composeRequest(BaseView view, Observable upstream) {
        return upstream.compose(ioToMain()).compose(defaultErrorTransformer(view));
    }

    static ObservableSource composeRequestWithLoading(BaseView view, Observable upstream) {
        // Loading is added after the request chain, so on failure the error is shown on the view
        // before hideLoading runs.
        return upstream.compose(requestTransformer(view)).compose(loadingTransformer(view));
    }
}
