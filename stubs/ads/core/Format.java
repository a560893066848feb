// Stand-in for the media format until ads/core compiles (issue 6 writes the real ads.core.Format).
package ads.core;

public class Format {
}
