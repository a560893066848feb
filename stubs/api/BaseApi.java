// Stand-in for a Play services API base class.
package api;

public class BaseApi {
}
