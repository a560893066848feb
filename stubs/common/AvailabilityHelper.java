// Stand-in for Play services' availability helper.
package common;

public class AvailabilityHelper {
}
