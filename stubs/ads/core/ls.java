// Stand-in: the ad SDK's event logger.
package ads.core;

public interface ls {
    void b(String event, Exception error);

    void e(String event, Exception error);
}
