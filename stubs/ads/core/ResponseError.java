// Stand-in: the ad SDK's network error.
package ads.core;

public class ResponseError extends Exception {
}
