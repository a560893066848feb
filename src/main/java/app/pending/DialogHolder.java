/*
 * An immutable pair that keeps a Dialog together with its DialogOwner, both fixed when the pair is
 * built.
 */
package app.pending;

import android.app.Dialog;

public final class DialogHolder {
	public final DialogOwner owner;
	public final Dialog dialog;

	public DialogHolder(DialogOwner owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
}
