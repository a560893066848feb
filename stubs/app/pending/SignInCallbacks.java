// Stand-in for Play services' sign-in result callbacks.
package app.pending;

public interface SignInCallbacks {
}
