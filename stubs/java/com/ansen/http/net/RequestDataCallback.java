// Stand-in for the com.ansen.http.net request callback (the library is not served here): receives the parsed response of an HTTPCaller request.
package com.ansen.http.net;

/**
 * Receives the response body of a successful request, parsed into T; called on the main thread.
 */
public interface RequestDataCallback<T> {
    void dataCallback(T obj);
}
