// Stand-in: an ad SDK lock.
package ads.core;

public class g9 {
}
