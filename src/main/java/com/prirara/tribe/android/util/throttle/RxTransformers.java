package com.prirara.tribe.android.util.throttle;

import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Factory for transformers bound to a BaseView, plus the chain helpers used by those transformers.
 */
public class RxTransformers {

    public static <T> ObservableTransformer<T, T> passThrough() {
        return IdentityTransformer.getInstance();
    }

    public static <T> ObservableTransformer<T, T> emptyTransformer() {
        return EmptyTransformer.getInstance();
    }

    public static <T> ObservableTransformer<T, T> errorTransformer(BaseView presenter, String msg) {
        return ErrorTransformer.create(presenter, msg);
    }

    public static <T> ObservableTransformer<T, T> lifecycleTransformer(BaseView presenter) {
        return LifecycleTransformer.create(presenter);
    }

    /**
     * Passes a null tag, so error handlers here must accept null.
     */
    public static <T> ObservableTransformer<T, T> defaultErrorTransformer(BaseView presenter) {
        return errorTransformer(presenter, null);
    }

    public static <T> ObservableTransformer<T, T> startLoadingTransformer(BaseView presenter) {
        return StartLoadingTransformer.create(presenter);
    }

    public static <T> ObservableTransformer<T, T> stopLoadingTransformer(BaseView presenter) {
        return StopLoadingTransformer.create(presenter);
    }

    public static <T> ObservableTransformer<T, T> retryTransformer(BaseView presenter) {
        return RetryTransformer.create(presenter);
    }

    public static <T> ObservableTransformer<T, T> finishTransformer(BaseView presenter) {
        return FinishTransformer.create(presenter);
    }

    // Delivers results on the main thread and subscribes on a background scheduler.
    static ObservableSource applySchedulers(Observable upstream) {
        // subscribeOn affects subscription no matter where it sits in the chain, so placing
        // observeOn first still sends results to the main thread.
        return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Fits the doOnSubscribe consumer signature; the Disposable is not used.
     */
    static void showLoadingOnSubscribe(BaseView presenter, Disposable disposable) throws Exception {
        presenter.showLoading();
    }

    static ObservableSource bindLoading(BaseView presenter, Observable upstream) {
        Observable withLoading = upstream.doOnSubscribe(SubscribeLoadingConsumer.create(presenter));
        // doFinally runs once after completion, error or disposal, so the loading started on
        // subscribe is always followed by the finish action.
        return withLoading.doFinally(FinishAction.create(presenter));
    }

    static ObservableSource attachErrorHandler(BaseView presenter, String tag, Observable upstream) {
        return upstream.doOnError(ErrorConsumer.create(presenter, tag));
    }

    static void handleError(BaseView presenter, String tag, Throwable throwable) throws Exception {
        presenter.showError(throwable, tag);
    }

    // Swallows errors by completing without emitting.
    static ObservableSource ignoreErrors(Observable upstream) {
        // Operators after this point never see the error.
        return upstream.onErrorResumeNext(Observable.empty());
    }

    static ObservableSource composeQuietRequest(BaseView presenter, Observable upstream) {
        // Transformers apply in call order, each wrapping the previous result. Changing the order
        // changes which one sees an error first.
        return upstream.compose(passThrough()).compose(defaultErrorTransformer(presenter)).compose(emptyTransformer());
    }

    static ObservableSource composeQuietRequestWithLoading(BaseView presenter, Observable upstream) {
        return upstream.compose(startLoadingTransformer(presenter)).compose(lifecycleTransformer(presenter));
    }

    /**
     * Same as composeQuietRequest without the final empty transformer.
     */
    static ObservableSource composeRequest(BaseView presenter, Observable upstream) {
        return upstream.compose(passThrough()).compose(defaultErrorTransformer(presenter));
    }

    static ObservableSource composeRequestWithLoading(BaseView presenter, Observable upstream) {
        return upstream.compose(retryTransformer(presenter)).compose(lifecycleTransformer(presenter));
    }
}
