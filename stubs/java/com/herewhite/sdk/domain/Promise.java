// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// receives the result of an asynchronous request, or its error.
package com.herewhite.sdk.domain;

public interface Promise<T> {
    void then(T result);

    void catchEx(SDKError t);
}
