// Stand-in: the ad SDK's result that is completed by set.
package ads.core;

public class SettableResult {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
