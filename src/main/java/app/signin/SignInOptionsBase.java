/*
 * Declares no members beyond those of the type it extends.
 */
package app.signin;

public interface SignInOptionsBase extends m2.a_2.f_2 { }
