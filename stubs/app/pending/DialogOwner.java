// Stand-in for Play services' owner of an error dialog.
package app.pending;

public interface DialogOwner {
}
