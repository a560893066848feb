// Stand-in: an ad SDK result source.
package ads.core;

public interface nd0 {
    Object a();
}
