// Stand-in for Agora RTM (io.agora.rtm), not served by the registry:
// how a request reports that it completed or failed.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
