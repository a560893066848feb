// Stand-in for Play services' measurement event listener proxy.
package tracking;

public class ListenerProxy {
}
