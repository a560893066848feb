// Stand-in: the ad SDK's ad session.
package ads.core;

public class AdSession {
    public String sessionId;
    public SessionStatePublisher publisher;
}
