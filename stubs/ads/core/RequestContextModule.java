// Stand-in: the ad SDK's request-context provider.
package ads.core;

public class RequestContextModule implements ValueSource {
    public Object context;

    public Object provideContext() {
        return context;
    }

    @Override
    public Object create() {
        return provideContext();
    }
}
