/*
 * Presenter contract: attach or detach a view, and subscribe to or cancel observables.
 */
package com.belsalin.phoneeducition.base;

import rx.Observable;
import rx.Subscriber;

public interface Ipresenter<V extends IView>{


    void attachView(V view);

    void detachView();

    void subscribe(Observable observable, Subscriber subscriber);

    void unSubscribe();
}
