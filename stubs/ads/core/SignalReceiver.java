// Stand-in: ad SDK state carried between its parts.
package ads.core;

public class SignalReceiver {
}
