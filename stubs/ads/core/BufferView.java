// Stand-in: the ad SDK's view over a buffer state.
package ads.core;

public class BufferView {
    public final BufferState state;

    public BufferView(BufferState state) {
        this.state = state;
    }
}
